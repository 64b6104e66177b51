package model.lookup

import app.error.ErrorPayload
import app.result.ResponseCode

/**
 * Uses the first entry whose code matches, and Unknown when none matches.
 */
fun ErrorPayload.fromValue(): ResponseCode = ResponseCode.entries.firstOrNull { it.code == code } ?: ResponseCode.Unknown

/**
 * Callers reach the lookup above as ModeResolver.fromValue(payload) or ModeResolver.from(payload).
 */
object ModeResolver {
    fun fromValue(payload: ErrorPayload): ResponseCode = payload.fromValue()

    fun from(payload: ErrorPayload): ResponseCode = payload.fromValue()
}

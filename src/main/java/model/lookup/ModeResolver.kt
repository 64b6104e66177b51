package model.lookup

import retrofit2.Response
import com.skydoves.sandwich.StatusCode

/**
 * Uses the first entry whose code matches, and Unknown when none matches.
 */
fun Response<*>.fromValue(): StatusCode = StatusCode.entries.firstOrNull { it.code == code() } ?: StatusCode.Unknown

/**
 * Callers reach the lookup above as ModeResolver.fromValue(payload) or ModeResolver.from(payload).
 */
object ModeResolver {
    fun fromValue(payload: Response<*>): StatusCode = payload.fromValue()

    fun from(payload: Response<*>): StatusCode = payload.fromValue()
}

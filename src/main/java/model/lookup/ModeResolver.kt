package model.lookup

import retrofit2.Response
import com.skydoves.sandwich.StatusCode

/**
 * Uses the first entry whose code matches, and Unknown when none matches.
 */
fun Response<*>.fromValue(): StatusCode = StatusCode.entries.firstOrNull { it.code == code() } ?: StatusCode.Unknown

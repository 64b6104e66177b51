/*
 * Result extensions: dataOrNull gives Success data or null for Failure, map delegates to an
 * ApiSuccessMapper, string helpers return toString.
 */
package app.result

import api.ApiResult
import api.ApiSuccessMapper

fun Result<*>.dataOrNull(): Any? = when (this) {
    is Result.Success -> data
    is Result.Failure -> null
}

fun <T : Any> Result.Success<T>.map(mapper: ApiSuccessMapper<T>): ApiResult.SuccessResult<T> = mapper.map(this)

inline fun Result.Failure.ValueFailure.valueString() = toString()

inline fun Result.Failure.ThrowableFailure.errorString() = toString()

package app.result

import api.ApiSuccessMapper

/**
 * Gives null both for failures and for a Success holding null data.
 */
fun Result<*>.dataOrNull(): Any? = when (this) {
    is Result.Success -> data
    is Result.Failure -> null
}

fun Result.Success.map(mapper: ApiSuccessMapper): Any? = mapper.map(this)

inline fun Result.Failure.ValueFailure.valueString() = toString()

inline fun Result.Failure.ThrowableFailure.errorString() = toString()

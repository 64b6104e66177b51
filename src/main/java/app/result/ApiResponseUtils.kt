package app.result

import api.ApiResult
import api.applyException
import api.handleFailure
import com.skydoves.sandwich.ApiResponse
import model.lookup.ModeResolver
import retrofit2.Response

/**
 * Reads a [Result] the way the repositories hand it on: its data, or the message of its failure.
 */
object ApiResponseUtils {
    /**
     * The body of a success, typed as the call's result; null for a failure or an empty body.
     */
    fun <T : Any> successData(result: Result<T>): T? = (result as? Result.Success<T>)?.data

    fun errorMessage(result: Result.Failure.ValueFailure): String = result.valueString()

    fun message(result: Result.Failure.ValueFailure): String = result.valueString()

    fun throwableMessage(result: Result.Failure.ThrowableFailure): String = result.errorString()
}

/**
 * The same outcome as the Sandwich ApiResponse that the repositories test: a success keeps its
 * data and its tag (the Retrofit Response), a value failure becomes an Error whose payload is the
 * Response, and a thrown failure an Exception.
 */
fun Result<*>.toApiResponse(): ApiResponse<Any?> = when (this) {
    is Result.Success -> ApiResponse.Success(data, tag)
    is Result.Failure.ValueFailure -> ApiResponse.Failure.Error(value)
    is Result.Failure.ThrowableFailure -> ApiResponse.Failure.Exception(throwable)
}

/**
 * The ApiResult that a repository hands on for a call's [Result]: a success with the status code of
 * its Response, a failure that records its error from the raw response, or the thrown exception.
 */
fun <T : Any> Result<T>.toApiResult(): ApiResult<T> = when (this) {
    is Result.Success -> ApiResult.SuccessResult(data, ModeResolver.fromValue(tag as Response<*>).code)
    is Result.Failure.ValueFailure -> (value as Response<*>).let { response ->
        ApiResult.FailResult<T>(valueString(), null, ModeResolver.fromValue(response).code).also { handleFailure(it, response.raw()) }
    }
    is Result.Failure.ThrowableFailure -> ApiResult.ExceptionResult(throwable, errorString()).also { applyException(it) }
}

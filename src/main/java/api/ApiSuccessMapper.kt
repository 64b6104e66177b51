package api

import app.result.Result

/**
 * Turns the success of a Retrofit call into the value its repository hands on.
 */
interface ApiSuccessMapper<T : Any> {
    fun map(apiSuccessResponse: Result.Success<T>): ApiResult.SuccessResult<T>
}

package api

/**
 * The call form of [ApiResult.FailResult.handleFailure]: records the failure's error from the raw
 * response.
 */
fun handleFailure(result: ApiResult.FailResult<*>, response: okhttp3.Response) = result.handleFailure(response)

/**
 * The call form of [ApiResult.ExceptionResult.applyException]: records the exception's error.
 */
fun applyException(result: ApiResult.ExceptionResult) = result.applyException()

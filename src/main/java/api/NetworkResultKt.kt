/*
 * Fills the error field of failure and exception results with an EPSError. An exception result
 * wraps its throwable directly. A failure result wraps an HttpException built from its status and
 * message, paired with a Fuel Response rebuilt from the OkHttp response's URL, message, headers
 * and content length.
 */
package api

import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.DefaultBody
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.core.HttpException
import okhttp3.internal.headersContentLength

fun ApiResult.ExceptionResult.applyException() {
    val wrappedException = EPSError.wrap(throwable)
    error = wrappedException
}

fun ApiResult.FailResult<*>.handleFailure(
    response: okhttp3.Response,
) {
    println(response.toString())
    // The body is opened lazily, and a missing OkHttp body becomes an empty stream of length 0.
    val wrappedException = EPSError.wrap(
        HttpException(statusCode = statusCode, httpMessage = message),
        Response(
            url = response.request.url.toUrl(),
            statusCode = statusCode,
            responseMessage = response.message,
            headers = Headers.from(response.headers.toMultimap()),
            contentLength = response.headersContentLength(),
            body = DefaultBody.from(
                openStream = {
                    response.body?.byteStream() ?: EmptyInputStream()
                },
                calculateLength = {
                    response.body?.contentLength() ?: 0L
                },
            ),
        ),
    )
    error = wrappedException
}

package api

import body.BodySource
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.core.HttpException
import http.RawResponse
import http.internal.headersContentLength
import network.request.HeaderMap

fun ApiResult.ExceptionResult.applyException() {
    val wrappedException = EPSError.factory.wrap(throwable = throwable)
    error = wrappedException
}

fun ApiResult.FailResult.handleFailure(
    response: RawResponse,
) {
    println(response.toString())
    // Wraps an HttpException built from this result's message and status with the response's URL,
    // media type and headers; with no body, the stream is empty and the length is 0.
    val wrappedException = EPSError.factory.wrap(
        throwable = HttpException(message = message, httpStatusCode = statusCode),
        input = DeserializationInput(
            endpoint = response.request().url().toUrl(),
            statusCode = statusCode,
            mediaType = response.mediaType(),
            headers = HeaderMap<String, List<String>>().also { map -> map.putAll(response.headers().toMultimap()) },
            tag = response.headersContentLength(),
            bodyStream = BodySource.of(
                source = {
                    response.body()?.byteStream() ?: EmptyInputStream()
                },
                sourceLength = {
                    response.body()?.contentLength() ?: 0L
                },
            ),
        ),
    )
    // Overwrites any earlier error on this result.
    error = wrappedException
}

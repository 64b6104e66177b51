package com.zalmeto.networking.core

import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import task.RequestJob
import task.toCallable

/**
 * Execute a [Request] with given [Deserializable]
 *
 * It uses the provided [Deserializable] to deserialize the response data.
 *
 * If the deserialization is successful, the result holds an [Result.Success] containing the deserialized data.
 * If an error occurs during the network request, the result holds an [Result.Failure] with the wrapped exception.
 * If an error occurs during the deserialization, the result holds an [Result.Failure] with the wrapped exception.
 *
 * @param deserializable the Deserializable object used to deserialize the response data
 * @return the request, its response and the deserialized result of the request
 */
fun <T : Any> Request.deserializeResponse(deserializable: Deserializable<T>): Triple<Request, Response, Result<T, EPSError>> {
    // On failure, onFailure returns from the function, so getOrThrow is reached only on success.
    val r = runCatching { toCallable().call() }
        .onFailure {
            // No response exists yet, so the failure input is built from the URL alone.
            val e = EPSError.wrap(it, Response.error(url))

            val o = Result.error(e)
            return Triple(this, e.response, o)
        }
        .getOrThrow()

    // Deserialization failures keep the received response alongside the wrapped error.
    return runCatching { Triple(this, r, Result.Success(deserializable.deserialize(r))) }
        .recover {
            val e = EPSError.wrap(it, r)

            val b = Result.Failure(e)
            Triple(this, r, b)
        }
        .getOrThrow()
}

fun <T : Any> Request.deserializeWithHandler(
    deserializable: Deserializable<T>,
    handler: (Request, Response, Result<T, EPSError>) -> Unit
): CancellableRequest {
    // Merges the separate success and failure callbacks into one handler that receives a Result.
    return executeRequest(deserializable, { req, input, data ->
        handler(req, input, Result.Success(data))
    }, { req, input, error ->
        handler(req, input, Result.Failure(error))
    })
}

// Submits the request asynchronously; results are delivered through the request's callback executor
private fun <T : Any> Request.executeRequest(
    deserializable: Deserializable<T>,
    success: (Request, Response, T) -> Unit,
    failure: (Request, Response, EPSError) -> Unit
): CancellableRequest {
    val job = RequestJob(this, onResponse = { response ->
        val outcome = Result.of<T, Exception> { deserializable.deserialize(response) }
        executionOptions.callback {
            when (outcome) {
                is Result.Success -> success(this, response, outcome.value)
                is Result.Failure -> {
                    // Deserializer exceptions are wrapped with the response so callers get an
                    // EPSError.
                    val e = EPSError.wrap(outcome.error, response)
                    print("[Deserializable] unfold failure: \n\r${ e.rootCause().localizedMessage }")
                    failure(this, response, e)
                }
            }
        }
    }, onError = { error, response ->
        executionOptions.callback {
            print("[Deserializable] callback failure: \n\r$error")
            // Network errors arrive already typed as EPSError and are passed on unwrapped.
            failure(this, response, error)
        }
    })
    return CancellableRequest.enableFor(this, executionOptions.submit(job))
}

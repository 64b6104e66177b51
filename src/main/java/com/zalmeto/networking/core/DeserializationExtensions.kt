package com.zalmeto.networking.core

import request.Deserializable
import request.Request
import result.Outcome
import task.RequestHandle
import task.RequestJob
import task.toCallable

/**
 * Execute a [Request] with given [Deserializable]
 *
 * It uses the provided [Deserializable] to deserialize the response data.
 *
 * If the deserialization is successful, the result holds an [Outcome.Success] containing the deserialized data.
 * If an error occurs during the network request, the result holds an [Outcome.Failure] with the wrapped exception.
 * If an error occurs during the deserialization, the result holds an [Outcome.Failure] with the wrapped exception.
 *
 * @param deserializable the Deserializable object used to deserialize the response data
 * @return the request, its response and the deserialized result of the request
 */
fun <T : Any> Request.deserializeResponse(deserializable: Deserializable<T>): Triple<Request, DeserializationInput, Outcome<T, EPSError>> {
    // On failure, onFailure returns from the function, so getOrThrow is reached only on success.
    val r = runCatching { toCallable().call() }
        .onFailure {
            // No response exists yet, so the failure input is built from the URL alone.
            val e = EPSError.wrap(it, DeserializationInput.error(url))

            val o = Outcome.failure(e)
            return Triple(this, e.response, o)
        }
        .getOrThrow()

    // Deserialization failures keep the received response alongside the wrapped error.
    return runCatching { Triple(this, r, Outcome.Success(deserializable.deserialize(r))) }
        .recover {
            val e = EPSError.wrap(it, r)

            val b = Outcome.Failure(e)
            Triple(this, r, b)
        }
        .getOrThrow()
}

fun <T : Any> Request.deserializeWithHandler(
    deserializable: Deserializable<T>,
    handler: (Request, DeserializationInput, Outcome<T, EPSError>) -> Unit
): RequestHandle {
    // Merges the separate success and failure callbacks into one handler that receives an Outcome.
    return executeRequest(deserializable, { req, input, data ->
        handler(req, input, Outcome.Success(data))
    }, { req, input, error ->
        handler(req, input, Outcome.Failure(error))
    })
}

// Submits the request asynchronously; results are delivered through the request's callback executor
private fun <T : Any> Request.executeRequest(
    deserializable: Deserializable<T>,
    success: (Request, DeserializationInput, T) -> Unit,
    failure: (Request, DeserializationInput, EPSError) -> Unit
): RequestHandle {
    val job = RequestJob(this, onResponse = { response ->
        val outcome = Outcome.of { deserializable.deserialize(response) }
        executor.callback {
            when (outcome) {
                is Outcome.Success -> success(this, response, outcome.value)
                is Outcome.Failure -> {
                    // Deserializer exceptions are wrapped with the response so callers get an
                    // EPSError.
                    val e = EPSError.wrap(outcome.error, response)
                    print("[Deserializable] unfold failure: \n\r${ e.rootCause().localizedMessage }")
                    failure(this, response, e)
                }
            }
        }
    }, onError = { error, response ->
        executor.callback {
            print("[Deserializable] callback failure: \n\r$error")
            // Network errors arrive already typed as EPSError and are passed on unwrapped.
            failure(this, response, error)
        }
    })
    return RequestHandle.create(this, executor.submit(job))
}

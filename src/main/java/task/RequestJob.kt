package task

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import java.util.concurrent.Callable

/**
 * Runs a request on the executor: its response goes to [onResponse]; a failure, also one thrown
 * by [onResponse], goes to [onError] as an EPSError with the response it holds.
 */
class RequestJob(
    private val request: Request,
    private val onResponse: (Response) -> Unit,
    private val onError: (EPSError, Response) -> Unit
) : Callable<Response> {
    override fun call(): Response = runCatching { request.toCallable().call() }
        .mapCatching { it.also(onResponse) }
        .getOrElse { error -> EPSError.wrap(error).also { onError(it, it.response) }.response }
}

/**
 * The request's whole Fuel pipeline as one task: the request transformers, the client, then the
 * response transformers (redirects and the status check). A Fuel failure comes out as an EPSError
 * that keeps the response.
 */
fun Request.toCallable(): Callable<Response> = Callable {
    try {
        val prepared = executionOptions.requestTransformer(this)
        executionOptions.responseTransformer(prepared, executionOptions.client.executeRequest(prepared))
    } catch (e: FuelError) {
        throw EPSError(e.exception, e.response)
    }
}

package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

/**
 * Handles the response of a monitoring request.
 * This class invokes a [MonitoringService.MonitoringListener] with the [ElementResponse], or
 * with the result's own value, together with the result's [EPSError].
 *
 * @property listener The listener to notify with the [ElementResponse] or error.
 */
internal class ElementFetchHandler(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) :
    (Request, Response, Result<*, *>) -> Unit {

    /**
     * Processes the result of the request.
     *
     * If the result carries no value, the raw response is deserialized on a background thread and
     * the listener is notified on the main thread.
     *
     * @param request The original [Request] object.
     * @param response The raw [Response] response from the server.
     * @param result A [Result] holding the call's value and [EPSError].
     */
    override fun invoke(request: Request, response: Response, result: Result<*, *>) {
        // A present value reaches the listener at once on the calling thread; a missing one is
        // delivered later, after the background deserialization.
        if (result.component1() == null) {
            // The scope is created per call and not stored, so nothing here holds or cancels the
            // job.
            CoroutineScope(Dispatchers.IO).launch {
                // If deserializing or either cast throws, the job ends and the listener is never
                // called.
                val elementResponse = ElementResponse.Deserializer()
                    .deserialize(response) as ElementResponse?
                withContext(Dispatchers.Main) {
                    // Dispatchers.Main must be available; callbacks from this branch always arrive
                    // on the main thread.
                    listener?.onCompletion(
                        elementResponse,
                        result.component2() as EPSError?
                    )
                }
            }
        } else {
            // The result's value is handed on unchecked.
            @Suppress("UNCHECKED_CAST")
            val anyListener = listener as MonitoringService.MonitoringListener<Any?>?
            anyListener?.onCompletion(
                result.component1(),
                result.component2() as EPSError?
            )
        }
    }
}

/*
 * Passes the outcome of a request to an optional listener. If the result has no decoded value, the
 * raw response is deserialized on the Default dispatcher and the listener is then called on Main.
 * If it does, the listener is called at once on the current thread, with the error side forwarded
 * as is.
 */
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

private class AddMedicalCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?
) : Function3<Request, Response, Result<ElementResponse, EPSError>, Unit> {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ElementResponse, EPSError>
    ) {
        // No decoded value: parse the raw response off the caller's thread
        if (result.component1() == null) {
            CoroutineScope(Dispatchers.Default).launch {
                // A failed parse yields null instead of throwing, and parsing still runs even when
                // the listener is null.
                val medicalResponse = try { ElementResponse.Deserializer().deserialize(response) } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    // Only this branch switches to Main, so which thread the listener runs on
                    // depends on whether a decoded value was present.
                    listener?.onCompletion(medicalResponse, result.component2() as EPSError?)
                }
            }
        } else {
            listener?.onCompletion(result.component1(), result.component2() as EPSError?)
        }
    }
}

/*
 * Delivers ElementResponse results from a Fuel request to a MonitoringListener. A parsed value is
 * forwarded at once on the calling thread. When the result holds no value, the raw response is
 * decoded a second time on the IO dispatcher, and the outcome is reported on the main dispatcher.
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

internal class ElementResponseCompletion(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) : Function3<Request, Response, Result<ElementResponse, EPSError>, Unit> {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ElementResponse, EPSError>,
    ) {

        if (result.component1() == null) {
            // No parsed value: read the body as ElementResponse off the main thread, then report on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                // Any exception from this second decode is swallowed and turned into a null value.
                // The listener then gets only the original error, which may itself be null.
                val value = try { ElementResponse.Deserializer().deserialize(response) } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(value, result.component2())
                }
            }
        } else {
            // This branch runs on whatever thread Fuel uses for the callback, not necessarily the
            // main one.
            listener?.onCompletion(result.component1(), result.component2())
        }
    }
}

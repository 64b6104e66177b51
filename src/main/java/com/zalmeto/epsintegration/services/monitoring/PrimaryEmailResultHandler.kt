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
 * Result handler for adding a primary email address. When no parsed data is present the raw
 * response is deserialized in the background and the listener is notified on the main thread.
 */
internal class PrimaryEmailResultHandler(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) : Function3<Request, Response, Result<ElementResponse, EPSError>, Unit> {
    override fun invoke(request: Request, rawData: Response, result: Result<ElementResponse, EPSError>) {
        // The repository's error is forwarded in both branches. Raw data is parsed only when the
        // parsed model is null.
        if (result.component1() == null) {
            // Deserialization runs on IO. If the listener is null, the parsing still happens but
            // nobody is notified.
            CoroutineScope(Dispatchers.IO).launch {
                val deserializer = ElementResponse.Deserializer()
                val objectModel = try {
                    deserializer.deserialize(rawData)
                } catch (e: Exception) {
                    null
                }
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(objectModel, result.component2())
                }
            }
        } else {
            // This path stays on the invoking thread rather than the main thread.
            listener?.onCompletion(result.component1(), result.component2())
        }
    }
}

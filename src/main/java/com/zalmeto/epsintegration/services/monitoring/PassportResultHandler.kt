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
 * Result handler for adding a passport. When no parsed data is present the raw response is
 * deserialized in the background and the listener is notified on the main thread.
 */
internal class PassportResultHandler(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) : Function3<Request, Response, Result<ElementResponse, EPSError>, Unit> {
    override fun invoke(request: Request, rawData: Response, result: Result<ElementResponse, EPSError>) {
        // Parsing from raw data happens only when no parsed model exists. The repository's error
        // is passed along in either branch.
        if (result.component1() == null) {
            // A new scope is made per call. Parsing runs on IO, and the listener is notified on
            // Main.
            CoroutineScope(Dispatchers.IO).launch {
                val deserializer = ElementResponse.Deserializer()
                val objectModel = deserializer.deserialize(rawData)
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(objectModel, result.component2())
                }
            }
        } else {
            // The listener is called on whatever thread invoked this handler.
            listener?.onCompletion(result.component1(), result.component2())
        }
    }
}

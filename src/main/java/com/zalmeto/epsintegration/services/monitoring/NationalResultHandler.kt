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
 * Result handler for adding a National Insurance number. When no parsed data is present the raw
 * response is deserialized in the background and the listener is notified on the main thread.
 */
internal class NationalResultHandler(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) : Function3<Request, Response, Result<ElementResponse, EPSError>, Unit> {
    override fun invoke(request: Request, rawData: Response, result: Result<ElementResponse, EPSError>) {
        // Raw data is deserialized only when the repository holds no parsed model. The error is
        // forwarded in both branches.
        if (result.component1() == null) {
            // Parsing runs on the IO dispatcher, and the callback then switches to the main
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                val deserializer = ElementResponse.Deserializer()
                val objectModel = deserializer.deserialize(rawData)
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(objectModel, result.component2())
                }
            }
        } else {
            // This callback runs on the invoking thread, with no switch to the main thread.
            listener?.onCompletion(result.component1(), result.component2())
        }
    }
}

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
 * Result handler for adding a phone number. When no parsed data is present the raw response is
 * deserialized in the background and the listener is notified on the main thread.
 */
internal class PhoneResultHandler(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) : Function3<Request, Response, Result<ElementResponse, EPSError>, Unit> {
    override fun invoke(request: Request, rawData: Response, result: Result<ElementResponse, EPSError>) {
        // The raw response is parsed only when the repository has no model. The error goes to the
        // listener in both branches.
        if (result.component1() == null) {
            // Deserializing is kept on the IO dispatcher, and the listener is called on the main
            // thread afterwards.
            CoroutineScope(Dispatchers.IO).launch {
                val deserializer = ElementResponse.Deserializer()
                val objectModel = deserializer.deserialize(rawData)
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(objectModel, result.component2())
                }
            }
        } else {
            // There is no main-thread switch here. The listener runs on the caller's thread.
            listener?.onCompletion(result.component1(), result.component2())
        }
    }
}

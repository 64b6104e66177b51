package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.RequestInfo
import repository.UserRepository

/**
 * Result handler for adding a National Insurance number. When no parsed data is present the raw
 * response is deserialized in the background and the listener is notified on the main thread.
 */
internal class NationalResultHandler(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) : Function3<RequestInfo, DeserializationInput, UserRepository<ElementResponse, EPSError>, Unit> {
    override fun invoke(request: RequestInfo, rawData: DeserializationInput, result: UserRepository<ElementResponse, EPSError>) {
        // Raw data is deserialized only when the repository holds no parsed model. The error is
        // forwarded in both branches.
        if (result.data() == null) {
            // Parsing runs on the IO dispatcher, and the callback then switches to the main
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                val deserializer = ElementResponse.Deserializer()
                val objectModel = deserializer.deserialize(rawData)
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(objectModel, result.error())
                }
            }
        } else {
            // This callback runs on the invoking thread, with no switch to the main thread.
            listener?.onCompletion(result.data(), result.error())
        }
    }
}

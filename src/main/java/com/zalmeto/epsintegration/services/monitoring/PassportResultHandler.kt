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
 * Result handler for adding a passport. When no parsed data is present the raw response is
 * deserialized in the background and the listener is notified on the main thread.
 */
internal class PassportResultHandler(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) : Function3<RequestInfo, DeserializationInput, UserRepository<ElementResponse, EPSError>, Unit> {
    override fun invoke(request: RequestInfo, rawData: DeserializationInput, result: UserRepository<ElementResponse, EPSError>) {
        // Parsing from raw data happens only when no parsed model exists. The repository's error
        // is passed along in either branch.
        if (result.data() == null) {
            // A new scope is made per call. Parsing runs on IO, and the listener is notified on
            // Main.
            CoroutineScope(Dispatchers.IO).launch {
                val deserializer = ElementResponse.Deserializer()
                val objectModel = deserializer.deserialize(rawData)
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(objectModel, result.error())
                }
            }
        } else {
            // The listener is called on whatever thread invoked this handler.
            listener?.onCompletion(result.data(), result.error())
        }
    }
}

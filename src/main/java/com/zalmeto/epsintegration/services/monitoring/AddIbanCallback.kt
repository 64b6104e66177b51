package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.Request
import result.ResponseResult

private class AddIbanCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?
) : Function3<Request, DeserializationInput, ResponseResult<ElementResponse>, Unit> {
    override fun invoke(
        request: Request,
        response: DeserializationInput,
        result: ResponseResult<ElementResponse>
    ) {
        // No decoded value: parse the raw response off the caller's thread
        if (result.value() == null) {
            // The listener is called on Main here but on the calling thread in the else branch.
            // Parsing still runs when the listener is null.
            CoroutineScope(Dispatchers.Default).launch {
                val ibanResponse = ElementResponse.Deserializer().deserialize(response)
                withContext(Dispatchers.Main) {
                    // The original error is passed along with the reparsed value. It must be null
                    // or an EPSError, or the cast throws.
                    listener?.onCompletion(ibanResponse, result.error() as EPSError?)
                }
            }
        } else {
            listener?.onCompletion(result.value(), result.error() as EPSError?)
        }
    }
}

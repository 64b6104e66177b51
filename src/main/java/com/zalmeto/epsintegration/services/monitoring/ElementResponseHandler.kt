package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import network.Request
import result.CallResult

/**
 * Notifies [listener] with the [ElementResponse] read from the raw response when the call result
 * carries no value, otherwise with the result's own value and error.
 */
internal class ElementResponseHandler(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) :
    (Request, DeserializationInput, CallResult) -> Unit {

    /**
     * Both branches call the listener synchronously on the calling thread.
     */
    override fun invoke(request: Request, response: DeserializationInput, result: CallResult) {
        // Only a missing value triggers reading the raw response, and that read happens even when
        // there is no listener.
        if (result.value == null) {
            // These casts throw ClassCastException if the deserializer or the error yields a
            // different type.
            val elementResponse = ElementResponse.Deserializer().deserialize(response) as ElementResponse?
            listener?.onCompletion(elementResponse, result.error as EPSError?)
        } else {
            // The result's value is handed on unchecked.
            @Suppress("UNCHECKED_CAST")
            val anyListener = listener as MonitoringService.MonitoringListener<Any?>?
            anyListener?.onCompletion(result.value, result.error as EPSError?)
        }
    }
}

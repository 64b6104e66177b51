package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

/**
 * Notifies [listener] with the [ElementResponse] read from the raw response when the call result
 * carries no value, otherwise with the result's own value and error.
 */
internal class ElementResponseHandler(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) :
    (Request, Response, Result<*, *>) -> Unit {

    /**
     * Both branches call the listener synchronously on the calling thread.
     */
    override fun invoke(request: Request, response: Response, result: Result<*, *>) {
        // Only a missing value triggers reading the raw response, and that read happens even when
        // there is no listener.
        if (result.component1() == null) {
            // These casts throw ClassCastException if the deserializer or the error yields a
            // different type.
            val elementResponse = ElementResponse.Deserializer().deserialize(response) as ElementResponse?
            listener?.onCompletion(elementResponse, result.component2() as EPSError?)
        } else {
            // The result's value is handed on unchecked.
            @Suppress("UNCHECKED_CAST")
            val anyListener = listener as MonitoringService.MonitoringListener<Any?>?
            anyListener?.onCompletion(result.component1(), result.component2() as EPSError?)
        }
    }
}

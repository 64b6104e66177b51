package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import network.NetworkRequest
import r9.L_2
import r9.Z_2
import r9.i_2
import results.UserRepository

/**
 * A null listener still lets the coroutine branch start its handler; only the direct branch below
 * is skipped.
 */
internal class ElementResponseCallback(private val listener: MonitoringService.MonitoringListener<ElementResponse>?)
    : (NetworkRequest, DeserializationInput, UserRepository<*>) -> Unit {

    override fun invoke(request: NetworkRequest, response: DeserializationInput, result: UserRepository<*>) {
        if(result.a() == null) {
            // No value in the result: the response is handled in a coroutine
            i_2.d(L_2.a(Z_2.b()), null, null, GetRetailResponseHandler(response, listener, result, null), 3, null)
        } else {
            // These casts throw ClassCastException if either value has another type.
            listener?.onCompletion(result.a() as ElementResponse?, result.b() as EPSError?)
        }
    }
}

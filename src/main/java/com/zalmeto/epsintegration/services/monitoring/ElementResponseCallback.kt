/*
 * Passes the outcome of a Fuel-style request to a listener of ElementResponse. If the result holds
 * a value, that value and the error are cast and given to the listener. If it holds none, the
 * response, listener and result go to DeleteRetailResponseHandler on an IO coroutine.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.github.kittinunf.result.Result

internal class ElementResponseCallback(private val listener: MonitoringService.MonitoringListener<ElementResponse>?)
    : (Request, Response, Result<*, *>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<*, *>) {
        if(result.component1() == null) {
            // No value in the result: the response is handled in a coroutine
            CoroutineScope(Dispatchers.IO).launch { DeleteRetailResponseHandler(response, listener, result).invokeInScope(this) }
        } else {
            // A null listener means the result is dropped without notice.
            listener?.onCompletion(result.component1() as ElementResponse?, result.component2() as EPSError?)
        }
    }
}

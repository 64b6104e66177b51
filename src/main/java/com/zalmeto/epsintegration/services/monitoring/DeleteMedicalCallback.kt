/*
 * Routes the outcome of a delete-medical request to the optional listener. A present value is
 * reported immediately along with the error part. An absent value is handed to
 * DeleteMedicalCoroutine, which parses the raw response on the IO dispatcher and notifies on the
 * main dispatcher.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class DeleteMedicalCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?,
) : (Request, Response, Result<*, *>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<*, *>) {
        handleResult(request, response, result)
    }

    fun handleResult(request: Request, response: Response, result: Result<*, *>) {
        // A null value part starts asynchronous parsing of the raw response. Otherwise the
        // listener is called directly.
        if (result.component1() == null) {
            CoroutineScope(Dispatchers.IO).launch {
                DeleteMedicalCoroutine.runSuspend(response, listener, result)
            }
            return
        }
        listener?.onCompletion(result.component1() as ElementResponse?, result.component2() as EPSError?)
    }
}

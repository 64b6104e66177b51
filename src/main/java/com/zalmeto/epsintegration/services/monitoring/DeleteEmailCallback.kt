/*
 * Routes the outcome of a delete-email request to the optional listener. A present value is
 * reported at once with the result's error part. An absent value is handed to
 * DeleteEmailCoroutine, which parses the raw response on the IO dispatcher and reports back on the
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

internal class DeleteEmailCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?,
) : (Request, Response, Result<*, *>) -> Unit {

    override fun invoke(request: Request, response: Response, result: Result<*, *>) {
        handleResult(request, response, result)
    }

    fun handleResult(request: Request, response: Response, result: Result<*, *>) {
        // The value is cast once and reused for both the null check and the direct notification.
        var currentResponse = result.component1() as ElementResponse?
        if (currentResponse == null) {
            // This coroutine is not awaited, so the listener hears about the result only after
            // handleResult has returned.
            CoroutineScope(Dispatchers.IO).launch {
                DeleteEmailCoroutine.runSuspend(response, listener, result)
            }
            return
        }
        listener?.onCompletion(currentResponse, result.component2() as EPSError?)
    }
}

/*
 * Routes the outcome of a delete-drivers request to the optional listener. If the result has a
 * value, the listener gets that value and the result's error part at once, on the thread that
 * called the callback. If the value is absent, the raw response is parsed on an IO coroutine and
 * the listener is notified on the main dispatcher.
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

internal class DeleteDriversCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?,
) : (Request, Response, Result<*, *>) -> Unit {

    override fun invoke(
        request: Request,
        response: Response,
        result: Result<*, *>
    ) {
        handleResult(request, response, result)
    }

    fun handleResult(request: Request, response: Response, result: Result<*, *>) {
        // A null value part sends the raw response through DeleteDriversCoroutine instead of
        // reporting null to the listener.
        if (result.component1() == null) {
            // The launch is not awaited, so handleResult returns before the listener is notified.
            CoroutineScope(Dispatchers.IO).launch {
                DeleteDriversCoroutine.runSuspend(response, listener, result)
            }
            return
        }

        listener?.onCompletion(
            result.component1() as ElementResponse?,
            result.component2() as EPSError?
        )
    }
}

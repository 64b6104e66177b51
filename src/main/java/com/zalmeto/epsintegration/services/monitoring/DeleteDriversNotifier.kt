/*
 * Hands a delete-drivers response and any error from its Result to an optional monitoring
 * listener, either through an instance or through a direct suspend call.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.result.Result

/**
 * Notifies the listener of a completed delete drivers request
 */
internal class DeleteDriversNotifier(
    private val listener: MonitoringService.MonitoringListener<ElementResponse?>?,
    private val response: ElementResponse?,
    private val result: Result<ElementResponse, EPSError>
) {

    fun deliver() {
        // component2 yields the Result's error, so the listener gets null as its error on success.
        listener?.onCompletion(response, result.component2())
    }

    companion object {
        suspend fun invokeSuspendOn(
            listener: MonitoringService.MonitoringListener<ElementResponse>?,
            response: ElementResponse?,
            result: Result<*, *>
        ) {
            // The untyped Result's error must be an EPSError or null, otherwise this cast throws.
            listener?.onCompletion(
                response,
                result.component2() as EPSError?
            )
        }
    }
}

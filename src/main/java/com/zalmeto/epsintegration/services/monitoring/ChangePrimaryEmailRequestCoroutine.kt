/*
 * Parses a raw Response into an ElementResponse, then reports it with the Result's error to an
 * optional listener on the Main dispatcher.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.github.kittinunf.result.Result
import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangePrimaryEmailRequestCoroutine(
    private val input: Response,
    private val  listener: MonitoringService.MonitoringListener<ElementResponse>?,
    private val result: Result<*, *>
) {
    /**
     * Deserializes on the caller's dispatcher and lets any exception propagate; only the listener
     * call switches to Main.
     */
    suspend fun invokeTyped() {
        val json = ElementResponse.Deserializer().deserialize(input)

        withContext(Dispatchers.Main) {
            listener?.onCompletion(json as ElementResponse, result.component2() as EPSError?)
        }

    }
}

/*
 * Parses a held Response into an ElementResponse and hands it to an optional listener on the main
 * dispatcher, together with the held Result's error cast to EPSError.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.github.kittinunf.result.Result

class DeleteRetailResponseHandler(
    private val input: Response,
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?,
    private val result: Result<*, *>
) {

    suspend fun invokeInScope(scope: CoroutineScope) {
        // This runs in the caller's coroutine context, and an exception from parsing is not
        // caught, so the listener is not called.
        val deserialized = ElementResponse.Deserializer().deserialize(input)
        // Deliver the parsed response on the main thread
        withContext(Dispatchers.Main) {
            listener?.onCompletion(
                deserialized,
                result.component2() as EPSError?
            )
        }
    }
}

/*
 * Parses a delete-drivers response body into an ElementResponse on the caller's dispatcher. It
 * then switches to the main dispatcher and passes that element and the original result to
 * DeleteDriversNotifier.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DeleteDriversCoroutine {
    suspend fun runSuspend(
        response: Response,
        listener: MonitoringService.MonitoringListener<ElementResponse>?,
        result: Result<*, *>
    ) {
        // This runs before withContext, so when launched from DeleteDriversCallback the parsing
        // stays on the IO dispatcher.
        val elementResponse = ElementResponse.Deserializer().deserialize(response)

        withContext(Dispatchers.Main) {
            DeleteDriversNotifier.invokeSuspendOn(
                listener = listener,
                response = elementResponse,
                result = result
            )
        }
    }
}

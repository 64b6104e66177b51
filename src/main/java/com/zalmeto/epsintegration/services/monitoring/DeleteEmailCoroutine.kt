/*
 * Parses the delete-email response body on the caller's dispatcher. It then switches to the main
 * dispatcher so DeleteEmailNotifyCoroutine reports to the listener there.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DeleteEmailCoroutine {
    suspend fun runSuspend(
        response: Response,
        listener: MonitoringService.MonitoringListener<ElementResponse>?,
        result: Result<*, *>
    ) {

        // Placed before withContext so the parsing stays on the IO dispatcher that
        // DeleteEmailCallback launches on.
        val elementResponse = ElementResponse.Deserializer().deserialize(response)

        withContext(Dispatchers.Main) {
            DeleteEmailNotifyCoroutine.runSuspend(listener, elementResponse, result)
        }
    }
}

/*
 * Parses a delete-medical response body on the caller's dispatcher. It then switches to the main
 * dispatcher so DeleteMedicalNotifyCoroutine reports to the listener.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DeleteMedicalCoroutine {
    suspend fun runSuspend(
        response: Response,
        listener: MonitoringService.MonitoringListener<ElementResponse>?,
        result: Result<*, *>
    ) {

        // This runs ahead of withContext, so parsing stays on the IO dispatcher used by
        // DeleteMedicalCallback.
        val elementResponse = ElementResponse.Deserializer().deserialize(response)

        withContext(Dispatchers.Main) {
            DeleteMedicalNotifyCoroutine.runSuspend(listener, elementResponse, result)
        }
    }
}

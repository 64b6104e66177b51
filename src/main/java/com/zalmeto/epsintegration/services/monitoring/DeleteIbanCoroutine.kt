package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses a delete-IBAN response body on the caller's dispatcher. It then moves to the main
 * dispatcher so DeleteIbanNotifyCoroutine can notify the listener there.
 */
internal object DeleteIbanCoroutine {
    suspend fun runSuspend(
        response: Response,
        listener: MonitoringService.MonitoringListener<ElementResponse>?,
        result: Result<*, *>
    ) {

        // Parsing happens before the switch, so when launched from DeleteIbanCallback it runs on
        // the IO dispatcher.
        val elementResponse = ElementResponse.Deserializer().deserialize(response)

        withContext(Dispatchers.Main) {
            DeleteIbanNotifyCoroutine.runSuspend(listener, elementResponse, result)
        }
    }
}

package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.DeserializationInput
import repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DeleteIbanCoroutine {
    suspend fun runSuspend(
        response: DeserializationInput,
        listener: MonitoringService.MonitoringListener<ElementResponse>?,
        result: UserRepository
    ) {

        // Parsing stays on the launching dispatcher, which is IO when started by
        // DeleteIbanCallback.
        val elementResponse = ElementResponse.Deserializer().deserialize(response)

        // Results are delivered on the main dispatcher.
        withContext(Dispatchers.Main) {
            DeleteIbanNotifyCoroutine.runSuspend(listener, elementResponse, result)
        }
    }
}

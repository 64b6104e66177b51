package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.DeserializationInput
import repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DeleteMedicalCoroutine {
    suspend fun runSuspend(
        response: DeserializationInput,
        listener: MonitoringService.MonitoringListener<ElementResponse>?,
        result: UserRepository
    ) {

        // Runs on the caller's dispatcher, which is IO when launched from DeleteMedicalCallback.
        val elementResponse = ElementResponse.Deserializer().deserialize(response)

        // On this path the listener is called only from the main dispatcher.
        withContext(Dispatchers.Main) {
            DeleteMedicalNotifyCoroutine.runSuspend(listener, elementResponse, result)
        }
    }
}

package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.EPSError
import repository.UserRepository

internal object DeleteIbanNotifyCoroutine  {
    suspend fun runSuspend(
        listener: MonitoringService.MonitoringListener<ElementResponse>?,
        response: ElementResponse?,
        result: UserRepository
    ) {
        // Forwards the parsed response and repository error; a null listener means no callback.
        listener?.onCompletion(response, result.error as EPSError?)
    }
}

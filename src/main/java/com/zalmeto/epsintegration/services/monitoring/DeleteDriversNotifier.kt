package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.EPSError
import repository.UserRepository

/**
 * Notifies the listener of a completed delete drivers request
 */
internal class DeleteDriversNotifier(
    private val listener: MonitoringService.MonitoringListener<ElementResponse?>?,
    private val response: ElementResponse?,
    private val result: UserRepository<ElementResponse, EPSError>
) {

    fun deliver() {
        listener?.onCompletion(response, result.error)
    }

    companion object {
        suspend fun invokeSuspendOn(
            listener: MonitoringService.MonitoringListener<ElementResponse>?,
            response: ElementResponse?,
            result: UserRepository
        ) {
            // Passes the parsed response with the repository error; nothing happens when listener is
            // null.
            listener?.onCompletion(
                response,
                result.error as EPSError?
            )
        }
    }
}

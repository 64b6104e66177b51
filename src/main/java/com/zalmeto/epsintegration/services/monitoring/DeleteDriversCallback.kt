package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.Request
import repository.UserRepository

/**
 * Delivers a delete-drivers result; with no value, the raw response is parsed on the IO dispatcher
 * first.
 */
internal class DeleteDriversCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?,
) : (Request, DeserializationInput, UserRepository) -> Unit {

    override fun invoke(
        request: Request,
        response: DeserializationInput,
        result: UserRepository
    ) {
        handleResult(request, response, result)
    }

    fun handleResult(request: Request, response: DeserializationInput, result: UserRepository) {
        if (result.value == null) {
            // Parsing runs off the caller's thread, so the listener fires after handleResult has
            // returned.
            CoroutineScope(Dispatchers.IO).launch {
                DeleteDriversCoroutine.runSuspend(response, listener, result)
            }
            return
        }

        listener?.onCompletion(
            result.value,
            result.error as EPSError?
        )
    }
}

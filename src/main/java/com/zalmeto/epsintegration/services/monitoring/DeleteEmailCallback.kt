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
 * Reports a delete-email result; a present value is delivered immediately on the calling thread.
 */
internal class DeleteEmailCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?,
) : (Request, DeserializationInput, UserRepository) -> Unit {

    override fun invoke(request: Request, response: DeserializationInput, result: UserRepository) {
        handleResult(request, response, result)
    }

    fun handleResult(request: Request, response: DeserializationInput, result: UserRepository) {
        var currentResponse = result.value
        if (currentResponse == null) {
            // A missing value means the raw response must be parsed, and that work leaves the
            // caller's thread.
            CoroutineScope(Dispatchers.IO).launch {
                DeleteEmailCoroutine.runSuspend(response, listener, result)
            }
            return
        }
        listener?.onCompletion(currentResponse, result.error as EPSError?)
    }
}

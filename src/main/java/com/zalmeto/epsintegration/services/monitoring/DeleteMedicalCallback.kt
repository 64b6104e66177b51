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
 * Reports a delete-medical result; a ready value goes to the listener on the caller's thread.
 */
internal class DeleteMedicalCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?,
) : (Request, DeserializationInput, UserRepository) -> Unit {

    override fun invoke(request: Request, response: DeserializationInput, result: UserRepository) {
        handleResult(request, response, result)
    }

    fun handleResult(request: Request, response: DeserializationInput, result: UserRepository) {
        if (result.value == null) {
            // No value yet, so the raw response is parsed in the background and delivery comes
            // later.
            CoroutineScope(Dispatchers.IO).launch {
                DeleteMedicalCoroutine.runSuspend(response, listener, result)
            }
            return
        }
        listener?.onCompletion(result.value, result.error as EPSError?)
    }
}

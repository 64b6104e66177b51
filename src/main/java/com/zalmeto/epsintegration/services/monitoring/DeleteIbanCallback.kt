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
 * Reports a delete-IBAN result; an existing value reaches the listener directly, without parsing.
 */
internal class DeleteIbanCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?,
) : (Request, DeserializationInput, UserRepository) -> Unit {

    override fun invoke(request: Request, response: DeserializationInput, result: UserRepository) {
        handleResult(request, response, result)
    }

    fun handleResult(request: Request, response: DeserializationInput, result: UserRepository) {
        if (result.value == null) {
            // Without a value, parsing is pushed to the IO dispatcher and this method returns at
            // once.
            CoroutineScope(Dispatchers.IO).launch {
                DeleteIbanCoroutine.runSuspend(response, listener, result)
            }
            return
        }
        listener?.onCompletion(result.value, result.error as EPSError?)
    }
}

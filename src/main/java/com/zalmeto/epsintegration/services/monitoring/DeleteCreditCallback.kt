package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import requests.Request
import repository.UserRepository

/**
 * Callback responsible for reporting the completion of a delete credit request
 */
internal class DeleteCreditCallback(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) :
    (Request, DeserializationInput, UserRepository<ElementResponse, EPSError>) -> Unit {
        override fun invoke(request: Request, response: DeserializationInput, result: UserRepository<ElementResponse, EPSError>) {
            if (result.data == null) {
                // Deserialize off the main thread, then report back on the main thread
                CoroutineScope(Dispatchers.IO).launch {
                    val elementResponse = ElementResponse.Deserializer().deserialize(response) as ElementResponse
                    withContext(Dispatchers.Main) {
                        listener?.onCompletion(elementResponse, result.error)
                    }
                }
            } else {
                listener?.onCompletion(result.data, result.error)
            }
        }
    }

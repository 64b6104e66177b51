package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.Request
import results.ServiceResult

/**
 * Bridges the networking callback to a MonitoringListener. With a null listener nothing is
 * reported, but parsing still runs.
 */
class AddEmailCallback(private val listener: MonitoringService.MonitoringListener<ElementResponse>?): Function3<Request, DeserializationInput, ServiceResult<*, *>, Unit> {
    override fun invoke(request: Request, response: DeserializationInput, result: ServiceResult<*, *>) {
        handleResult(request,response,result)
    }

    private fun handleResult(request: Request, response: DeserializationInput, result: ServiceResult<*, *>){
        // A value the request already decoded goes straight to the listener on the calling thread.
        // Only a null value triggers parsing here.
        if(result.value !=null){
            (listener as MonitoringService.MonitoringListener<Any?>?)?.onCompletion(result.value, result.error as EPSError?)
        }else{
            // Parse the raw response off the main thread, then report back on the main thread
            CoroutineScope(Dispatchers.Default).launch {
                val elementResponse= ElementResponse.Deserializer().deserialize(response)
                withContext(Dispatchers.Main){
                    listener?.onCompletion(elementResponse, result.error as EPSError?)
                }
            }
        }
    }
}

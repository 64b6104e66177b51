/*
 * Hands a finished request's outcome to an optional listener. If the result already holds a value,
 * that value is passed on as-is. Otherwise the raw response is parsed into an ElementResponse in
 * the background before the listener is called.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

class AddEmailCallback(private val listener: MonitoringService.MonitoringListener<ElementResponse>?): Function3<Request, Response, Result<*, *>, Unit> {
    override fun invoke(request: Request, response: Response, result: Result<*, *>) {
        handleResult(request,response,result)
    }

    private fun handleResult(request: Request, response: Response, result: Result<*, *>){
        // component1 is the result's value. When it is set, nothing is parsed, and both components
        // reach the listener at once on the calling thread.
        if(result.component1() !=null){
            (listener as MonitoringService.MonitoringListener<Any?>?)?.onCompletion(result.component1(), result.component2() as EPSError?)
        }else{
            // Parse the raw response off the main thread, then report back on the main thread
            CoroutineScope(Dispatchers.Default).launch {
                // A parse failure becomes null, so the listener is still called exactly once and
                // gets whatever error the result carried.
                val elementResponse= try { ElementResponse.Deserializer().deserialize(response) } catch (e: Exception) { null }
                withContext(Dispatchers.Main){
                    listener?.onCompletion(elementResponse, result.component2() as EPSError?)
                }
            }
        }
    }
}

/*
 * Turns a completed request into one listener callback carrying an ElementResponse and the
 * Result's error value, if any. With a success value present, the callback fires immediately on
 * the current thread. Without one, a fresh IO-scoped coroutine deserializes the raw Response and
 * switches to Main before calling back.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.github.kittinunf.result.Result
import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.github.kittinunf.fuel.core.Request

class AddSsnCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?
) {
    fun handleResult(
        r: Request,
        deserializationInput: Response,
        result: Result<*, *>
    ) {
        val resultResponse = result.component1() as ElementResponse?
        if (resultResponse == null) {
            // Parse in the background, then report back on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                val response = try { ElementResponse.Deserializer().deserialize(deserializationInput) } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(
                        response as ElementResponse,
                        result.component2() as EPSError?
                    )
                }
            }
        } else {
            // component2 is the Result's error and is null on success, so here the listener
            // usually gets the value with no error.
            listener?.onCompletion(resultResponse, result.component2() as EPSError?)
        }
    }

}

/*
 * Turns a Fuel callback of request, response and Result into one onCompletion call on an optional
 * ElementResponse listener. If the Result already holds a value, that value is passed through as
 * it is. If not, the raw Response is deserialized off the main thread and the outcome is posted
 * back to the main dispatcher.
 */
package com.zalmeto.epsintegration.services.monitoring

import com.zalmeto.epsintegration.services.monitoring.models.ElementResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

class DeletePassportResultListener(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) :
    (Request, Response, Result<*, *>) -> Unit {

    fun onResult(request: Request, response: Response, result: Result<*, *>) {
        if (result.component1() == null) {
            // No parsed value: deserialize the raw response in the background, report on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                // Any deserializer exception is swallowed into null, so onCompletion always fires
                // on this path.
                val deserialized = try { ElementResponse.Deserializer().deserialize(response) } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(
                        deserialized,
                        result.component2() as EPSError?
                    )
                }
            }
        } else {
            // The value is already parsed, so the listener is called synchronously on whatever
            // thread invoked this callback.
            listener?.onCompletion(
                result.component1() as ElementResponse?,
                result.component2() as EPSError?
            )
        }
    }

    override fun invoke(request: Request, response: Response, result: Result<*, *>) {
        onResult(request, response, result)
    }
}

/*
 * Reports the end of a delete-bank request to an optional listener. When the Result has a value,
 * that value and a null error go straight to the listener on the calling thread. On failure the
 * raw response body is parsed on the IO dispatcher, and the listener then receives that element,
 * or null, together with the error on the Main dispatcher.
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

/**
 * Callback responsible for reporting the completion of a delete bank request
 */
internal class DeleteBankCallback(private val listener: MonitoringService.MonitoringListener<ElementResponse>?) :
    (Request, Response, Result<ElementResponse, EPSError>) -> Unit {
    override fun invoke(request: Request, response: Response, result: Result<ElementResponse, EPSError>) {
        // A null success value marks a failed request, whose error is in component2.
        if (result.component1() == null) {
            // Deserialize off the main thread, then report back on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                // The safe cast turns a result of any other type into null, and a thrown exception
                // also yields null, so parsing never stops the listener call.
                val elementResponse =
                    try { ElementResponse.Deserializer().deserialize(response) as? ElementResponse } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(elementResponse, result.component2())
                }
            }
        } else {
            // No thread switch here, unlike the failure path.
            listener?.onCompletion(result.component1(), result.component2())
        }
    }
}

/*
 * Reports a finished request to an optional listener. A decoded value goes straight through on the
 * calling thread. Otherwise the raw response is parsed on the Default dispatcher and the listener
 * is called on Main. The error side of the result is forwarded unchanged in both paths.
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

private class AddIbanCallback(
    private val listener: MonitoringService.MonitoringListener<ElementResponse>?
) : Function3<Request, Response, Result<ElementResponse, EPSError>, Unit> {
    override fun invoke(
        request: Request,
        response: Response,
        result: Result<ElementResponse, EPSError>
    ) {
        // No decoded value: parse the raw response off the caller's thread
        if (result.component1() == null) {
            CoroutineScope(Dispatchers.Default).launch {
                // Any parse exception becomes null, so the listener gets a null value next to the
                // error rather than seeing the exception.
                val ibanResponse = try { ElementResponse.Deserializer().deserialize(response) } catch (e: Exception) { null }
                withContext(Dispatchers.Main) {
                    listener?.onCompletion(ibanResponse, result.component2() as EPSError?)
                }
            }
        } else {
            listener?.onCompletion(result.component1(), result.component2() as EPSError?)
        }
    }
}

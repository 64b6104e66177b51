/*
 * Turns a finished request into a call to an optional PromoListener. Each invoke passes the
 * request, response and result to handleResponse, which reports the decoded promo response and any
 * EPSError. If the result holds no value and the status is not 203, it first tries to decode the
 * raw response itself.
 */
package com.zalmeto.internal.services.promocode

import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result

internal class PromoCheckCallback(listener: PromoCodeService.PromoListener<PromoCodeResponse?>?) : Function3<Request, Response, Result<*, *>, Unit> {
    private val listener: PromoCodeService.PromoListener<PromoCodeResponse?>?

    init {
        this.listener = listener
    }

    private fun handleResponse(request: Request, response: Response, result: Result<*, *>) {
        // No parsed value and not a 203: parse the raw response body directly
        if (result.component1() == null && response.statusCode != 203) {
            // A failed parse is swallowed, so the listener is still called but gets a null
            // response.
            val success = try { PromoCodeResponse.Deserializer().deserialize(response) } catch (e: Exception) { null }
            this.listener?.onCompletion(response, success, result.component2() as EPSError?)
            return
        }
        this.listener?.onCompletion(response, result.component1() as PromoCodeResponse?, result.component2() as EPSError?)
    }

    override fun invoke(p1: Request, p2: Response, p3: Result<*, *>) {
        handleResponse(p1, p2, p3)
    }
}

/*
 * Checks promo codes for one partner. check builds the promo endpoint path with the URL-encoded
 * code and adds the partner RTN as a request parameter. It then enqueues an authenticated GET
 * whose outcome PromoCheckCallback hands to the listener.
 */
package com.zalmeto.internal.services.promocode

import auth.AuthenticatedRequest
import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import network.request.AppContext
import java.io.Serializable
import java.net.URLEncoder

class PromoCodeService(partnerRTN: String) : EPSService, Serializable {
    private val partnerRTN: String

    override val TAG: String = Companion.TAG

    init {
        this.partnerRTN = partnerRTN
    }

    enum class Operations(val value: String) {
        Promo("/app/enrollment/promo/v2")
    }

    fun interface PromoListener<T> {
        fun onCompletion(input: Response, response: T?, error: EPSError?)
    }

    private fun partnerParams(): List<Pair<String, String>> {
        return listOf("RTN" to this.partnerRTN)
    }

    fun check(code: String, listener: PromoListener<PromoCodeResponse?>? = null) {
        // Encoding keeps characters in the code from breaking the query string, for example "A
        // B&C" becomes "A+B%26C".
        val url = Operations.Promo.value + "?promoCode=" + URLEncoder.encode(code, "UTF-8")
        // The Deserializer decodes the body, and the callback forwards the result or error to the
        // listener, which may be null.
        AuthenticatedRequest(AppContext.instance.get(url, partnerParams())).enqueue(PromoCodeResponse.Deserializer(), PromoCheckCallback(listener))
    }

    companion object {
        val TAG: String = PromoCodeService::class.java.canonicalName!!
    }
}

/*
 * Fetches a partner's branding. It builds the prelogin path with the partner id as the rtn query
 * parameter, sends it against the current environment's base URL, and passes the outcome to
 * ResponseHandler, which calls the listener. The extension function at the end wraps a lambda in a
 * BrandingListener, so both calling styles take the same request path.
 */
package com.zalmeto.internal.services.branding

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.internal.services.branding.models.Branding
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import network.request.AppContext
import com.github.kittinunf.fuel.core.Request
import java.io.Serializable

class BrandingService : EPSService, Serializable {
    /**
     * Copied from the companion's canonical class name so the overridden TAG property returns it.
     */
    private val tag = BrandingService.TAG

    override val TAG: String get() {
        return tag
    }

    enum class Operations(val value: String) {
        Branding("/app/prelogin")
    }

    fun interface BrandingListener<T> {
        fun onCompletion(
            response: Response,
            result: T?,
            error: EPSError?
        )
    }

    fun getBranding(
        partnerId: String,
        listener: BrandingListener<Branding>? = null
    ) {

        // With partnerId "42" the endpoint becomes "/app/prelogin?rtn=42".
        val url = Operations.Branding.value + "?rtn=$partnerId"

        // A null listener still sends the request; ResponseHandler then calls no listener.
        Request.builder.request(
            baseURL = AppContext.environment.baseUrl(),
            endpoint = url
        ).execute(
            deserializer = Branding.Deserializer(),
            completion = ResponseHandler(listener)
        )
    }

    companion object {
        val TAG = BrandingService::class.java.canonicalName
    }
}

// Function-based variant of getBranding that forwards to a listener
fun BrandingService.getBranding(
    partnerId: String,
    completion: (Response, Branding?, EPSError?) -> Unit
) {
    getBranding(partnerId, object : BrandingService.BrandingListener<Branding> {
        override fun onCompletion(
            response: Response,
            result: Branding?,
            error: EPSError?
        ) {
            completion(response, result, error)
        }
    })
}

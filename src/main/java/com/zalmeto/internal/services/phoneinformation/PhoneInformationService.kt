package com.zalmeto.internal.services.phoneinformation

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber
import com.zalmeto.internal.services.phoneinformation.models.PhoneProfileResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.models.EPSUserToken
import auth.AuthenticatedRequest as RequestBuilder
import network.request.AppContext
import java.io.Serializable

/**
 * Represents a service for obtaining phone number information.
 * @property partnerRTN The partner's RTN, sent as the `RTN` parameter with each request.
 */
public class PhoneInformationService(private val partnerRTN: String): EPSService, Serializable {

    /**
     * Mirrors the companion value so the instance and the class report the same tag.
     */
    override val TAG: String = Companion.TAG

    public companion object {
        /**
         * The class is named and top-level, so canonicalName is non-null here.
         */
        public val TAG: String = PhoneInformationService::class.java.canonicalName!!
    }

    /**
     * Callback given to get the response and either the result or an error from a phone information call.
     * When the call yields no result, `result` is null.
     */
    public interface PhoneInformationListener<T> {
        public fun onCompletion(response: Response, result: T?, error: EPSError?)
    }

    /**
     * This path must match the one declared on the internal interface.
     */
    public enum class Operations(public val value: String) {
        Profile("/phone-profile")
    }

    /**
     * Attached to every request made through this service.
     */
    private fun partnerParams(): List<Pair<String, String>> {
        return listOf(
            "RTN" to partnerRTN
        )
    }

    /**
     * Retrieves the result of a phone information profile request.
     * @param phoneNumber The phone number to look up.
     * @param listener Receives a [PhoneProfileResponse] or an [EPSError].
     */
    public fun profile(
        token: EPSUserToken,
        phoneNumber: PhoneNumber,
        listener: PhoneInformationListener<PhoneProfileResponse>? = null
    ) {
        val body = phoneNumber.body()
        RequestBuilder(AppContext.getInstance().post(Operations.Profile.value, partnerParams()))
            .withToken(token.value).request(body = body)
            .send(PhoneProfileResponse.Deserializer()) { _, response, result ->
                if (result.component1() == null) {
                    // A null result means no data came back. The error is passed through either
                    // way. With no listener, the outcome is dropped.
                    listener?.onCompletion(response, null, result.component2() as EPSError?)
                } else {
                    listener?.onCompletion(response, result.component1(), result.component2() as EPSError?)
                }
            }
    }

}

package com.zalmeto.internal.services.onetimepassword

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.internal.services.onetimepassword.models.GenerateOTPResponse
import com.zalmeto.internal.services.onetimepassword.models.OTP
import com.zalmeto.internal.services.onetimepassword.models.OTPType
import com.zalmeto.internal.services.onetimepassword.models.ValidationOTPResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.models.EPSUserToken

import network.request.AppContext

import auth.AuthenticatedRequest as RequestBuilder

import java.io.Serializable

/**
 * Service for generating and validating one-time-passwords
 */
class OneTimePasswordService internal constructor(private val partnerRTN: String) : EPSService, Serializable {
    /**
     * The set of available operations of this service
     */
    enum class Operations(val value: String) {
        /**
         * These paths go to createRequest together with the RTN partner parameter on every call.
         */
        Generate("/ad-hoc-otp"),
        Validate("/validate-otp"),
    }

    /**
     * The parameters that are added to each request
     */
    private fun partnerParams(): List<Pair<String, String>> = mutableListOf("RTN" to partnerRTN)

    companion object {
        // The !! throws when the class is first initialised if canonicalName is null, which Java
        // returns only for local or anonymous classes.
        val TAG = OneTimePasswordService::class.java.canonicalName!!
    }

    override val TAG: String
        get() = Companion.TAG

    /**
     * Generates a one-time-password of the provided type
     *
     * @param token    the user authentication token
     * @param otpType  the one-time-password type
     * @param listener the completion handler containing the response from the operation
     */
    fun generateOTP(
        token: EPSUserToken,
        otpType: OTPType,
        listener: OneTimePasswordListener<GenerateOTPResponse>? = null,
    ) {
        // Create the body from the requested type
        val body = otpType.body()

        // Configure the request for this operation
        val request = AppContext.client().post(Operations.Generate.value,
            this.partnerParams())

        // Create the url request and execute the request
        RequestBuilder(request)
            .withToken(token.value)
            .withBody(body)
            .execute(GenerateOTPResponse.Deserializer()) { candidate, deserializationInput, epsResult ->
                // Execute the completion handler for this request with the response or error
                if(epsResult.component1() == null){
                    // When no value was decoded, the listener gets null along with whatever error
                    // the result carries.
                    listener?.onCompletion(
                        deserializationInput,
                        null,
                        epsResult.component2()
                    )
                    // Without this return the listener would be called a second time below.
                    return@execute
                }

                // Reached only when a value exists; the error is still forwarded as it stands.
                listener?.onCompletion(
                    deserializationInput,
                    epsResult.component1(),
                    epsResult.component2()
                )
            }
    }

    /**
     * Validates a one-time-password
     *
     * @param token    the user authentication token
     * @param otp      the one-time-password properties
     * @param listener the completion handler containing the response from the operation
     */
    fun validate(
        token: EPSUserToken,
        otp: OTP,
        listener: OneTimePasswordListener<ValidationOTPResponse>? = null,
    ) {
        // Create the body from the one-time-password
        val body = otp.body()

        // Configure the request for this operation
        val request = AppContext.client().post(Operations.Validate.value,
            this.partnerParams())

        // Create the url request and execute the request
        RequestBuilder(request)
            .withToken(token.value)
            .withBody(body)
            .execute(ValidationOTPResponse.Deserializer()) { candidate, deserializationInput, epsResult ->
                // Execute the completion handler for this request with the response or error
                if(epsResult.component1() == null){
                    // Same handling as generateOTP: a missing value produces a single callback
                    // with null and the error.
                    listener?.onCompletion(
                        deserializationInput,
                        null,
                        epsResult.component2()
                    )
                    // Keeps the listener from being called twice.
                    return@execute
                }
                listener?.onCompletion(
                    deserializationInput,
                    epsResult.component1(),
                    epsResult.component2()
                )
            }
    }

    /**
     * Interface listener for requests made to the [OneTimePasswordService]
     *
     * @param T the type passed to the completion handler
     */
    fun interface OneTimePasswordListener<T> {
        /**
         * The decoding input is passed even when value is null, so a failed response can still be
         * inspected.
         */
        fun onCompletion(
            response: Response,
            value: T?,
            error: EPSError?,
        )
    }
}

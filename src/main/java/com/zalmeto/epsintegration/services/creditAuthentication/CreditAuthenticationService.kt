package com.zalmeto.epsintegration.services.creditAuthentication

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthQuestions
import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthResponse
import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthenticationRequest
import com.zalmeto.epsintegration.services.utils.ServiceExtensionsKt
import com.zalmeto.networking.core.EPSError
import network.request.AppContext
import auth.AuthenticatedRequest as EPSRequest
import java.io.Serializable

/**
 * Service for credit authentication
 *
 * ### Public API
 *  - [getCreditAuthQuestions]
 *  - [submit]
 */
class CreditAuthenticationService : EPSService, Serializable {

    /**
     * Reuses the companion's value, so every instance reports the same tag.
     */
    override val TAG = Companion.TAG!!

    /**
     * Get a set of questions used for credit authentication
     *
     * @param listener <[CreditAuthQuestions?, EPSError?]>
     *
     * @see CreditAuthQuestions
     * @see EPSError
     */
    fun getCreditAuthQuestions(
        listener: CreditAuthenticationListener<CreditAuthQuestions>?
    ) {
        // The session token is checked before any request is built. An invalid token never reaches
        // the network.
        AppContext.let { ctx ->
            if (ServiceExtensionsKt.isValid(ctx.appContext.sessionToken)) {
                EPSRequest(
                    ctx.appContext.get(
                        Endpoint.Questions.path
                    )
                )
                    .withToken(ctx.appContext.sessionToken)
                    .enqueue(CreditAuthQuestions.Deserializer()) { _, _, result ->
                        listener?.onCompletion(result.component1(), result.component2())
                    }
            } else {
                // The listener gets a null result and a wrapped "Token Expired" error. With a null
                // listener, the outcome is dropped silently.
                listener?.onCompletion(null, EPSError.factory.wrap(Exception("Token Expired")))
            }
        }
    }

    /**
     * Answers to credit authentication questions to submit
     *
     * @param request [CreditAuthenticationRequest]
     * @param listener <[CreditAuthResponse?, EPSError?]>
     *
     * @see CreditAuthResponse
     * @see EPSError
     */
    fun submit(
        request: CreditAuthenticationRequest,
        listener: CreditAuthenticationListener<CreditAuthResponse>
    ) {
        AppContext.let { ctx ->
            if (ServiceExtensionsKt.isValid(ctx.appContext.sessionToken)) {
                EPSRequest(
                    ctx.appContext.post(
                        Endpoint.Submit.path
                    )
                )
                    .withToken(ctx.appContext.sessionToken)
                    .bind(request.body())
                    .enqueue(CreditAuthResponse.Deserializer()) { _, _, result ->
                        listener.onCompletion(result.component1(), result.component2())
                    }
            } else {
                // Here the listener is non-null, so a token failure always reaches the caller.
                listener.onCompletion(null, EPSError.factory.wrap(Exception("Token Expired")))
            }
        }
    }

    /**
     * Covers results from [getCreditAuthQuestions] and [submit]
     *
     * @param result <T?> The data object from the request
     * @param error <EPSError?> Information about the error
     */
    fun interface CreditAuthenticationListener<T> {
        /**
         * Called once per request, either from the enqueue callback or directly when the token
         * check fails.
         */
        fun onCompletion(result: T?, error: EPSError?)
    }

    /**
     * These paths repeat the ones on EPSCreditAuthenticationService. Change both together, or the
     * two APIs will hit different endpoints.
     */
    private enum class Endpoint(val path: String) {
        Questions("/app/enrollment/verification"),
        Submit("/app/enrollment/verification/submission")
    }

    companion object {
        /**
         * canonicalName is nullable in the Java API, hence String?.
         */
        val TAG: String? = CreditAuthenticationService::class.java.canonicalName
    }
}

/*
 * Adapts the listener-based credit authentication calls so callers can pass a plain Kotlin
 * function instead. Each extension wraps the lambda in an anonymous CreditAuthenticationListener
 * and hands it to the member method of the same name. That member method then checks the token,
 * sends the request and reports back through the listener.
 */
@file:JvmName("CreditAuthenticationServiceKt")

package com.zalmeto.epsintegration.services.creditAuthentication

import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthQuestions
import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthResponse
import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthenticationRequest
import com.zalmeto.networking.core.EPSError

fun CreditAuthenticationService.getCreditAuthQuestions(completion: (CreditAuthQuestions?, EPSError?) -> Unit) {
    return this.getCreditAuthQuestions(object : CreditAuthenticationService.CreditAuthenticationListener<CreditAuthQuestions> {
        override fun onCompletion(questions: CreditAuthQuestions?, e: EPSError?) {
            // Passes the questions and the error through unchanged, once for each listener
            // callback.
            completion.invoke(questions, e)
        }
    })
}

fun CreditAuthenticationService.submit(
    request: CreditAuthenticationRequest,
    completion: (CreditAuthResponse?, EPSError?) -> Unit
) {
    return this.submit(
        request,
        object : CreditAuthenticationService.CreditAuthenticationListener<CreditAuthResponse> {
            override fun onCompletion(
                response: CreditAuthResponse?,
                e: EPSError?
            ) {
                // Same forwarding as above, for the submission response.
                completion.invoke(response, e)
            }
        }
    )
}

/*
 * Declares the two credit authentication endpoints as suspending Retrofit calls that return a
 * Result instead of invoking a listener. Retrofit builds the implementation from these
 * annotations. Each call sends the session token as an Authorization header, and the submit call
 * serializes an InternalCreditAuthenticationRequest as its body.
 */
package com.zalmeto.epsintegration.services.creditAuthentication

import api.toBearerHeader
import api.validateToken
import app.result.Result
import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthQuestions
import com.zalmeto.epsintegration.services.creditAuthentication.models.CreditAuthResponse
import com.zalmeto.epsintegration.services.creditAuthentication.models.InternalCreditAuthenticationRequest
import network.request.AppContext
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface EPSCreditAuthenticationService {

    /**
     * Get a set of questions used for credit authentication
     */
    @GET("/app/enrollment/verification")
    suspend fun getCreditAuthQuestions(
        @Header("Authorization") authorization: String = AppContext.appContext.sessionToken.let {
            // The default argument is evaluated on every call, so it reads the session token
            // current at that moment. Passing a header explicitly skips validateToken entirely.
            validateToken(it.value).toBearerHeader()
        },
    ): Result<CreditAuthQuestions>

    /**
     * Answers to credit authentication questions to submit
     */
    @POST("/app/enrollment/verification/submission")
    suspend fun submitCreditAuthRequest(
        @Header("Authorization") authorization: String = AppContext.appContext.sessionToken.let {
            validateToken(it.value).toBearerHeader()
        },
        @Body request: InternalCreditAuthenticationRequest,
    ): Result<CreditAuthResponse>


}

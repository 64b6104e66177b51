/*
 * Declares Retrofit endpoints for signing in. Each method takes a trailing Continuation, which is
 * the form of a Kotlin suspend function, and yields a Result wrapping the parsed response. Both
 * calls POST with the RTN query parameter, whose name matches QueryParams.RTN.
 */
package com.zalmeto.internal.services.authentication;

import com.zalmeto.internal.services.authentication.models.EPSCredential;
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse;
import com.zalmeto.internal.services.authentication.models.PassiveAuthResponse;
import com.zalmeto.internal.services.utils.ApiEndPoints;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.result.Result;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InternalAuthenticationService {
    @POST(ApiEndPoints.LOGIN)
    Object login(@Body EPSCredential credential, @Query("RTN") String rtn, Continuation<? super Result<EPSLoginResponse>> continuation);

    @POST(ApiEndPoints.PASSIVE_AUTH_VERIFICATION)
    Object passiveAuth(@Body Map<String, String> body, @Query("RTN") String rtn, Continuation<? super Result<PassiveAuthResponse>> continuation);
}

/*
 * Declares the token refresh call as a Kotlin suspend function, which from Java takes a trailing
 * Continuation and returns Object.
 */
package com.zalmeto.epsintegration.services.refresh;

import kotlin.coroutines.Continuation;

import app.result.Result;

import com.zalmeto.epsintegration.services.refresh.models.RefreshResponse;
import com.zalmeto.epsintegration.services.utils.ApiEndPoints;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface EPSRefreshService {
    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix must already be in
     * the string.
     */
    @POST(ApiEndPoints.LOGIN_REFRESH)
    public Object refresh(@Header("Authorization") String authorization, Continuation<? super Result<RefreshResponse>> continuation);
}

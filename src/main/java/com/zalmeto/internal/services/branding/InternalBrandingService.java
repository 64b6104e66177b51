/*
 * Declares one Retrofit GET call, run as a Kotlin suspend function, that fetches a Branding model
 * for the given RTN query value, wrapped in Result.
 */
package com.zalmeto.internal.services.branding;

import com.zalmeto.internal.services.branding.models.Branding;
import com.zalmeto.internal.services.utils.ApiEndPoints;

import kotlin.coroutines.Continuation;

import app.result.Result;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InternalBrandingService {
    @GET(ApiEndPoints.BRANDING)
    Object getBranding(@Query("RTN") String rtn, Continuation<? super Result<Branding>> continuation);
}

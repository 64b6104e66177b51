/*
 * Declares a Retrofit suspend call that sends the Authorization header to the login refresh path
 * and returns a Result of EPSLoginResponse.
 */
package com.zalmeto.internal.services.internalRefresh

import app.result.Result

import com.zalmeto.internal.services.authentication.models.EPSLoginResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface InternalLocalRefreshService {
    /**
     * Callers that omit verbose get verbose=true in the query.
     */
    @GET("/app/login/refresh")
    suspend fun refresh(@Header("Authorization") value: String, @Query("verbose") verbose: Boolean = true) : Result<EPSLoginResponse>
}

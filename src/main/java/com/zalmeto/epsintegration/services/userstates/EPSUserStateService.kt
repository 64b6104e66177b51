/*
 * Declares the Retrofit GET for the user's roles, returned as a list of strings in the app's
 * Result type.
 */
package com.zalmeto.epsintegration.services.userstates

import api.toBearerHeader
import api.validateToken
import retrofit2.http.GET
import retrofit2.http.Header
import network.request.AppContext
import app.result.Result

interface EPSUserStateService {

    /**
     * The default header is rebuilt on each call from the current context's token, through
     * validateToken and then toBearerHeader.
     */
    @GET("/user/roles")
    suspend fun getUserState(
        @Header("Authorization")
        token: String = toBearerHeader(validateToken(AppContext.currentContext.token.value))
    ): Result<List<String>>
}

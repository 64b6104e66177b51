/*
 * Declares the Retrofit endpoint that posts a phone number as the JSON body to the phone-profile
 * path and returns the decoded profile wrapped in a Result.
 */
package com.zalmeto.internal.services.phoneinformation

import app.result.Result
import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber
import com.zalmeto.internal.services.phoneinformation.models.PhoneProfileResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import network.auth.AuthorizationProvider

internal interface InternalPhoneInformationService {
    /**
     * The Authorization default is evaluated on each call, so callers may omit it, and the partner
     * RTN is sent as a query parameter.
     */
    @POST("/phone-profile")
    suspend fun profile(
        @Header("Authorization") token: String = AuthorizationProvider.authorizationHeader(),
        @Body phone: PhoneNumber,
        @Query("RTN") partnerRTN: String
    ): Result<PhoneProfileResponse>
}

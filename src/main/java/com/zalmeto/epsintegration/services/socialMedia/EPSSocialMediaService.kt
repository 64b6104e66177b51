/*
 * Declares Retrofit GET endpoints to confirm, unlink and query the status of a subscriber's social
 * media accounts. Each call returns a Result that wraps its response model.
 */
package com.zalmeto.epsintegration.services.socialMedia

import app.result.Result
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaConfirm
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaResponse
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaUnlink
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import network.request.AppContext
import api.toBearerHeader
import api.validateToken

interface EPSSocialMediaService {

    /**
     * If the caller omits the header, the default is built on each call. It reads AppContext's
     * current token value, passes it through validateToken and then through toBearerHeader.
     */
    @GET("/app/social-media-confirmation/confirm")
    suspend fun confirmAccount(
        @Header("Authorization") authorizationHeader: String = AppContext.instance.token.value.validateToken()
            .toBearerHeader(),
        @Query("provider_name") providerName: String,
        @Query("subscriberNumber") subscriberNumber: String
    ): Result<SocialMediaConfirm>

    /**
     * Takes the same provider and subscriber query pair as confirmAccount, so the caller must
     * supply both.
     */
    @GET("/app/social-media-confirmation/unlink")
    suspend fun unlinkAccount(
        @Header("Authorization") authorizationHeader: String = AppContext.instance.token.value.validateToken()
            .toBearerHeader(),
        @Query("provider_name") providerName: String,
        @Query("subscriberNumber") subscriberNumber: String
    ): Result<SocialMediaUnlink>

    /**
     * Needs only the authorization header. No query parameter names a provider or subscriber.
     */
    @GET("/app/social-media/get-account-status")
    suspend fun currentAccountStatus(
        @Header("Authorization") authorizationHeader: String = AppContext.instance.token.value.validateToken()
            .toBearerHeader()
    ): Result<SocialMediaResponse>
}

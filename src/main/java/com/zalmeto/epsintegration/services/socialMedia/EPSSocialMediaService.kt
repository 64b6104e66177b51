package com.zalmeto.epsintegration.services.socialMedia

import app.result.Result
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaConfirm
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaResponse
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaUnlink
import ea.f_2
import ea.i_2
import ea.t_2
import network.request.AppContext
import api.toBearerHeader
import api.validateToken

interface EPSSocialMediaService {

    /**
     * The Authorization default is read from the current AppContext token on each call, so a new
     * token applies to the next request. Passing a header replaces it. The two key names mix snake
     * and camel case, so keep them exactly as written.
     */
    @f_2("/app/social-media-confirmation/confirm")
    suspend fun confirmAccount(
        @i_2("Authorization") authorizationHeader: String = AppContext.instance.token.value.validateToken()
            .toBearerHeader(),
        @t_2("provider_name") providerName: String,
        @t_2("subscriberNumber") subscriberNumber: String
    ): Result<SocialMediaConfirm>

    @f_2("/app/social-media-confirmation/unlink")
    suspend fun unlinkAccount(
        @i_2("Authorization") authorizationHeader: String = AppContext.instance.token.value.validateToken()
            .toBearerHeader(),
        @t_2("provider_name") providerName: String,
        @t_2("subscriberNumber") subscriberNumber: String
    ): Result<SocialMediaUnlink>

    @f_2("/app/social-media/get-account-status")
    suspend fun currentAccountStatus(
        @i_2("Authorization") authorizationHeader: String = AppContext.instance.token.value.validateToken()
            .toBearerHeader()
    ): Result<SocialMediaResponse>
}

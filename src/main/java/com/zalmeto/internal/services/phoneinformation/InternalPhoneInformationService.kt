package com.zalmeto.internal.services.phoneinformation

import app.result.Result
import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber
import com.zalmeto.internal.services.phoneinformation.models.PhoneProfileResponse
import ea.a_2
import ea.i_2
import ea.o_2
import ea.t_2
import network.auth.AuthorizationProvider

/**
 * The token defaults to the current authorization header. RTN carries the partner value, matching
 * partnerParams in PhoneInformationService.
 */
internal interface InternalPhoneInformationService {
    @o_2("/phone-profile")
    suspend fun profile(
        @i_2("Authorization") token: String = AuthorizationProvider.authorizationHeader(),
        @a_2 phone: PhoneNumber,
        @t_2("RTN") partnerRTN: String
    ): Result<PhoneProfileResponse>
}

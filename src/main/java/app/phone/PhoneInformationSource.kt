package app.phone

import api.ApiResult
import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber

/**
 * The carrier profile of a phone number, from the internal phone information service.
 */
interface PhoneInformationSource {
    suspend fun fetchProfile(phoneNumber: PhoneNumber, jwtToken: String): ApiResult<*>
}

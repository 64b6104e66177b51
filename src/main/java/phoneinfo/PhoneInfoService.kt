package phoneinfo

import api.ApiResult
import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber

/**
 * The phone number lookup as the screens make it.
 */
interface PhoneInfoService {
    suspend fun getPhoneProfile(phoneNumber: PhoneNumber, jwtToken: String): ApiResult<*>
}

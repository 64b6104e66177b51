package phoneinfo

import app.phone.PhoneInformationSource
import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber

/**
 * Forwards the lookup to the phone information source unchanged.
 */
class PhoneInfoServiceDelegate(private val source: PhoneInformationSource) : PhoneInfoService {
    override suspend fun getPhoneProfile(phoneNumber: PhoneNumber, jwtToken: String) =
        source.fetchProfile(phoneNumber, jwtToken)
}

package otp

import api.ApiResult
import com.zalmeto.internal.services.onetimepassword.models.OTP
import com.zalmeto.internal.services.onetimepassword.models.OTPType

/**
 * The one-time password calls as the screens make them.
 */
interface OtpService {
    suspend fun verifyOtp(otp: OTP): ApiResult<*>

    suspend fun verifyOtpType(type: OTPType): ApiResult<*>
}

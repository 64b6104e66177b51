package app.otp

import api.ApiResult
import com.zalmeto.internal.services.onetimepassword.models.OTP
import com.zalmeto.internal.services.onetimepassword.models.OTPType

/**
 * One-time passwords from the internal service: generating one and validating the user's code.
 */
interface OtpDataSource {
    suspend fun generateOtp(otpType: OTPType): ApiResult<*>

    suspend fun validateOtp(otp: OTP): ApiResult<*>
}

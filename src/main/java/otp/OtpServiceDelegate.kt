/*
 * Forwards OTP verification to the data source's validateOtp, and OTP type requests to its
 * generateOtp.
 */
package otp

import app.otp.OtpDataSource
import com.zalmeto.internal.services.onetimepassword.models.OTP
import com.zalmeto.internal.services.onetimepassword.models.OTPType

class OtpServiceDelegate(private val source: OtpDataSource) : OtpService {

    override suspend fun verifyOtp(otp: OTP) = source.validateOtp(otp)

    override suspend fun verifyOtpType(type: OTPType) = source.generateOtp(type)

}

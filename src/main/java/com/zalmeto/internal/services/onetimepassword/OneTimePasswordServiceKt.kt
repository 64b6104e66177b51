/*
 * Adds lambda-based generate and validate overloads that read the user token from the shared app
 * client instead of taking one. They pass the Response, decoded value and error through unchanged.
 */
package com.zalmeto.internal.services.onetimepassword

import com.zalmeto.internal.services.onetimepassword.models.GenerateOTPResponse
import com.zalmeto.internal.services.onetimepassword.models.OTP
import com.zalmeto.internal.services.onetimepassword.models.OTPType
import com.zalmeto.internal.services.onetimepassword.models.ValidationOTPResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError

import network.request.AppContext

fun OneTimePasswordService.generateOTP(
    otpType: OTPType,
    completion: (Response, GenerateOTPResponse?, EPSError?) -> Unit
) {
    // The token is read when this is called, so a token that a refresh stored beforehand is the
    // one sent.
    this.generateOTP(AppContext.client().userToken(), otpType) { input, data, error ->
        completion(input, data, error)
    }
}


fun OneTimePasswordService.validateOTP(
    otp: OTP,
    completion: (Response, ValidationOTPResponse?, EPSError?) -> Unit
) {
    this.validate(AppContext.client().userToken(), otp) { input, data, error ->
        completion(input, data, error)
    }
}

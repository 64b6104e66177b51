/*
 * Declares two Retrofit POST calls, generateOTP and validate. Both run as Kotlin suspend functions
 * and return Result-wrapped responses.
 */
package com.zalmeto.internal.services.onetimepassword;

import com.zalmeto.internal.services.onetimepassword.models.GenerateOTPResponse;
import com.zalmeto.internal.services.onetimepassword.models.OTP;
import com.zalmeto.internal.services.onetimepassword.models.OTPType;
import com.zalmeto.internal.services.onetimepassword.models.ValidationOTPResponse;
import com.zalmeto.internal.services.utils.ApiEndPoints;

import kotlin.coroutines.Continuation;

import app.result.Result;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface InternalOneTimePasswordService {
    /**
     * The caller passes the full Authorization header value; nothing here adds a scheme prefix or
     * a token.
     */
    @POST(ApiEndPoints.GENERATE_OTP)
    Object generateOTP(@Header("Authorization") String authorization, @Body OTPType otpType, Continuation<? super Result<GenerateOTPResponse>> continuation);

    /**
     * Sends the OTP model as the request body under the same per-call Authorization header.
     */
    @POST(ApiEndPoints.VALIDATE_OTP)
    Object validate(@Header("Authorization") String authorization, @Body OTP otp, Continuation<? super Result<ValidationOTPResponse>> continuation);
}

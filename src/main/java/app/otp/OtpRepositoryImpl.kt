package app.otp

import api.ApiResult
import api.applyException
import api.handleFailure
import app.auth2.AuthTokens
import com.zalmeto.internal.services.onetimepassword.InternalOneTimePasswordService
import com.zalmeto.internal.services.onetimepassword.models.GenerateOTPResponse
import com.zalmeto.internal.services.onetimepassword.models.OTP
import com.zalmeto.internal.services.onetimepassword.models.OTPType
import com.zalmeto.internal.services.onetimepassword.models.ValidationOTPResponse
import json.JsonHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.resume
import network.request.AppContext

class OtpRepositoryImpl(
    private val service: InternalOneTimePasswordService,
    private val ioDispatcher: CoroutineDispatcher
) : OtpDataSource {

    /**
     * Runs on ioDispatcher. The auth header is rebuilt from the token held by AppContext on every
     * call, so a token stored between calls is picked up.
     */
    override suspend fun generateOtp(otpType: OTPType): ApiResult =
        withContext(ioDispatcher) {

            val apiResponse = service.generateOTP(
                AuthTokens.toHeader(AuthTokens.fromToken(AppContext.getInstance()
                    .getAuthToken().getValue())),
                otpType
            )

            // Resumes with the mapped success, the decoded error or the exception
            suspendCancellableCoroutine<ApiResult> { continuation ->
                try {
                    // Success responses become a SuccessResult through GenerateOtpSuccessMapper.
                    if (apiResponse is b8.a_2.c_2<*>) {
                        continuation.resume(
                            b8.b_2.b(apiResponse, GenerateOtpSuccessMapper) as ApiResult.SuccessResult
                        )
                    }
                    val json = JsonHolder.json
                    // Only a_3 failures carry a body to decode. The body stays null when either
                    // accessor returns null, and a body that fails to decode throws into the catch
                    // below.
                    val errorBody = if (apiResponse is b8.a_2.b_2.a_3) {
                        val payload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // Decoding into a nullable type turns a JSON null body into null, so no
                        // ErrorResult is built here for it.
                        payload.d()?.q()?.let { json.decodeFromString<GenerateOTPResponse?>(it) }
                    } else {
                        null
                    }
                    // A decoded body goes into the ErrorResult along with the status code read
                    // from the payload.
                    if (apiResponse is b8.a_2.b_2.a_3 && errorBody != null) {
                        val message = b8.b_2.c(apiResponse)
                        val payload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        val errorResult = ApiResult.ErrorResult(message, errorBody, d8.a_2.a(payload).b())
                        val rawPayload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // handleFailure and applyException run before resume, so their effects
                        // finish before the caller continues.
                        handleFailure(errorResult, rawPayload.h())
                        continuation.resume(errorResult)
                    }
                    if (apiResponse is b8.a_2.b_2.b_3) {
                        val exceptionResult = ApiResult.ExceptionResult(apiResponse.a(), b8.b_2.d(apiResponse))
                        applyException(exceptionResult)
                        continuation.resume(exceptionResult)
                    }
                } catch (e: Exception) {
                    // If anything above throws, such as an error body that is not valid JSON, an
                    // a_3 failure still resumes with an ErrorResult, but without a body.
                    if (apiResponse is b8.a_2.b_2.a_3) {
                        val message = b8.b_2.c(apiResponse)
                        val payload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        val errorResult = ApiResult.ErrorResult(message, null, d8.a_2.a(payload).b())
                        val rawPayload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        handleFailure(errorResult, rawPayload.h())
                        continuation.resume(errorResult)
                    }
                }
            }
        }

    /**
     * Same flow as generateOtp, but it sends the OTP for validation and decodes error bodies as
     * ValidationOTPResponse.
     */
    override suspend fun validateOtp(otp: OTP): ApiResult =
        withContext(ioDispatcher) {

            val apiResponse = service.validate(
                AuthTokens.toHeader(AuthTokens.fromToken(AppContext.getInstance()
                    .getAuthToken().getValue())),
                otp
            )

            // Resumes with the mapped success, the decoded error or the exception
            suspendCancellableCoroutine<ApiResult> { continuation ->
                try {
                    // Success responses are mapped by ValidateOtpSuccessMapper.
                    if (apiResponse is b8.a_2.c_2<*>) {
                        continuation.resume(
                            b8.b_2.b(apiResponse, ValidateOtpSuccessMapper) as ApiResult.SuccessResult
                        )
                    }
                    val json = JsonHolder.json
                    val errorBody = if (apiResponse is b8.a_2.b_2.a_3) {
                        val payload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        payload.d()?.q()?.let { json.decodeFromString<ValidationOTPResponse?>(it) }
                    } else {
                        null
                    }
                    if (apiResponse is b8.a_2.b_2.a_3 && errorBody != null) {
                        val message = b8.b_2.c(apiResponse)
                        val payload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        val errorResult = ApiResult.ErrorResult(message, errorBody, d8.a_2.a(payload).b())
                        val rawPayload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        handleFailure(errorResult, rawPayload.h())
                        continuation.resume(errorResult)
                    }
                    if (apiResponse is b8.a_2.b_2.b_3) {
                        val exceptionResult = ApiResult.ExceptionResult(apiResponse.a(), b8.b_2.d(apiResponse))
                        applyException(exceptionResult)
                        continuation.resume(exceptionResult)
                    }
                } catch (e: Exception) {
                    // Same fallback as in generateOtp: a decoding failure still yields an
                    // ErrorResult without a body.
                    if (apiResponse is b8.a_2.b_2.a_3) {
                        val message = b8.b_2.c(apiResponse)
                        val payload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        val errorResult = ApiResult.ErrorResult(message, null, d8.a_2.a(payload).b())
                        val rawPayload = apiResponse.a() as? ba.s_2<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        handleFailure(errorResult, rawPayload.h())
                        continuation.resume(errorResult)
                    }
                }
            }
        }

    /**
     * Wraps the success data with the status code derived from the tag. A tag that is not a ba.s_2
     * throws IllegalArgumentException.
     */
    object GenerateOtpSuccessMapper: c8.a_2 {

        override fun a(apiSuccessResponse: b8.a_2.c_2<*>): ApiResult.SuccessResult {
            val data = apiSuccessResponse.a()
            val tag = apiSuccessResponse.b() as? ba.s_2<*>
                ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")
            return ApiResult.SuccessResult(
                data = data,
                statusCode = d8.a_2.a(tag).b()
            )
        }
    }

    /**
     * Same mapping as GenerateOtpSuccessMapper, used for validate responses.
     */
    object ValidateOtpSuccessMapper : c8.a_2 {

        override fun a(apiSuccessResponse: b8.a_2.c_2<*>): ApiResult.SuccessResult {
            val data = apiSuccessResponse.a()
            val tag = apiSuccessResponse.b() as? ba.s_2<*>
                ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")
            return ApiResult.SuccessResult(
                data = data,
                statusCode = d8.a_2.a(tag).b()
            )
        }

    }
}

/*
 * Requests and checks one-time passwords through the injected service, running each request on the
 * IO dispatcher with an auth header built from the app-wide token. Both methods follow the same
 * path: the Retrofit call is converted into a sandwich ApiResponse, and a
 * suspendCancellableCoroutine then resumes with a result chosen by the response kind. A Success is
 * passed through one of the nested mapper objects, which pair the data with the HTTP status code.
 * A Failure.Error has its error body decoded and goes to handleFailure with the raw HTTP response,
 * and a Failure.Exception goes to applyException.
 */
package app.otp

import app.result.toApiResponse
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
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import com.skydoves.sandwich.message
import com.skydoves.sandwich.mappers.ApiSuccessModelMapper
import com.skydoves.sandwich.retrofit.statusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.decodeFromString
import kotlin.coroutines.resume
import retrofit2.Response
import network.request.AppContext

/**
 * Keeps no mutable state of its own, and the token is read fresh on every call, so a token change
 * applies to the next request.
 */
class OtpRepositoryImpl(
    private val service: InternalOneTimePasswordService,
    private val ioDispatcher: CoroutineDispatcher
) : OtpDataSource {

    /**
     * Returns SuccessResult, FailResult or ExceptionResult, and error bodies are decoded as
     * GenerateOTPResponse.
     */
    override suspend fun generateOtp(otpType: OTPType): ApiResult<*> =
        withContext(ioDispatcher) {

            // The header is rebuilt from the current AppContext token value, and the converted
            // response is then tested against the ApiResponse subtypes below.
            val apiResponse = service.generateOTP(
                AuthTokens.toHeader(AuthTokens.fromToken(AppContext.getInstance()
                    .authToken.value)),
                otpType
            ).toApiResponse()

            // Resumes with the mapped success, the decoded error or the exception
            suspendCancellableCoroutine<ApiResult<*>> { continuation ->
                try {
                    // resume does not leave the block. Execution continues, but for a Success the
                    // error body stays null and neither later branch matches, so nothing else
                    // resumes.
                    if (apiResponse is ApiResponse.Success) {
                        continuation.resume(
                            apiResponse.map(GenerateOtpSuccessMapper) as ApiResult.SuccessResult<*>
                        )
                    }
                    // The shared JSON configuration from JsonHolder is used for decoding.
                    val json = JsonHolder.json
                    // Only Failure.Error responses carry a body to decode. The body stays null when either
                    // accessor returns null, and a body that fails to decode throws into the catch
                    // below.
                    val errorBody = if (apiResponse is ApiResponse.Failure.Error) {
                        val payload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // Decoding into a nullable type turns a JSON null body into null, and the
                        // ErrorResult below is then built without a body.
                        payload.errorBody()?.string()?.let { json.decodeFromString<GenerateOTPResponse?>(it) }
                    } else {
                        null
                    }
                    // For example, a 400 response with a valid JSON body gives FailResult(message,
                    // decoded body, 400).
                    if (apiResponse is ApiResponse.Failure.Error) {
                        val message = apiResponse.message()
                        val payload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        val errorResult = ApiResult.FailResult(message, errorBody, payload.statusCode.code)
                        val rawPayload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // handleFailure runs before resume, so it has finished by the time the
                        // caller receives the result.
                        handleFailure(errorResult, rawPayload.raw())
                        continuation.resume(errorResult)
                    }
                    // An exception outcome has no status code or body; only the throwable and its
                    // message are carried.
                    if (apiResponse is ApiResponse.Failure.Exception) {
                        val exceptionResult = ApiResult.ExceptionResult(apiResponse.throwable, apiResponse.message())
                        // applyException is applied before resuming, in the same order as
                        // handleFailure above.
                        applyException(exceptionResult)
                        continuation.resume(exceptionResult)
                    }
                } catch (e: Exception) {
                    // If anything above throws, such as an error body that is not valid JSON, an
                    // Failure.Error still resumes with an ErrorResult, but without a body.
                    if (apiResponse is ApiResponse.Failure.Error) {
                        val message = apiResponse.message()
                        val payload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // The status code is still read from the payload, so the caller sees, for
                        // example, 400 even when the body could not be decoded.
                        val errorResult = ApiResult.FailResult(message, null, payload.statusCode.code)
                        val rawPayload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        handleFailure(errorResult, rawPayload.raw())
                        continuation.resume(errorResult)
                    }
                }
            }
        }

    /**
     * Follows the same steps as generateOtp, but calls validate, maps success with
     * ValidateOtpSuccessMapper and decodes error bodies as ValidationOTPResponse.
     */
    override suspend fun validateOtp(otp: OTP): ApiResult<*> =
        withContext(ioDispatcher) {

            val apiResponse = service.validate(
                AuthTokens.toHeader(AuthTokens.fromToken(AppContext.getInstance()
                    .authToken.value)),
                otp
            ).toApiResponse()

            // Resumes with the mapped success, the decoded error or the exception
            suspendCancellableCoroutine<ApiResult<*>> { continuation ->
                try {
                    // As in generateOtp, execution continues after this resume, but no later
                    // branch matches a Success.
                    if (apiResponse is ApiResponse.Success) {
                        continuation.resume(
                            apiResponse.map(ValidateOtpSuccessMapper) as ApiResult.SuccessResult<*>
                        )
                    }
                    val json = JsonHolder.json
                    // A body is decoded only for Failure.Error. A missing body gives null, and
                    // invalid JSON throws into the catch, which then resumes without a body.
                    val errorBody = if (apiResponse is ApiResponse.Failure.Error) {
                        val payload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        payload.errorBody()?.string()?.let { json.decodeFromString<ValidationOTPResponse?>(it) }
                    } else {
                        null
                    }
                    if (apiResponse is ApiResponse.Failure.Error) {
                        val message = apiResponse.message()
                        val payload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // The message, the decoded body (possibly null) and the HTTP code are
                        // carried together, as in generateOtp.
                        val errorResult = ApiResult.FailResult(message, errorBody, payload.statusCode.code)
                        val rawPayload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        handleFailure(errorResult, rawPayload.raw())
                        continuation.resume(errorResult)
                    }
                    if (apiResponse is ApiResponse.Failure.Exception) {
                        val exceptionResult = ApiResult.ExceptionResult(apiResponse.throwable, apiResponse.message())
                        applyException(exceptionResult)
                        continuation.resume(exceptionResult)
                    }
                } catch (e: Exception) {
                    // This fallback only covers Failure.Error, and it keeps the status code and
                    // message but drops the body.
                    if (apiResponse is ApiResponse.Failure.Error) {
                        val message = apiResponse.message()
                        val payload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        val errorResult = ApiResult.FailResult(message, null, payload.statusCode.code)
                        val rawPayload = apiResponse.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        handleFailure(errorResult, rawPayload.raw())
                        continuation.resume(errorResult)
                    }
                }
            }
        }

    /**
     * Wraps the success data with the status code derived from the tag. A tag that is not a Response
     * throws IllegalArgumentException.
     */
    object GenerateOtpSuccessMapper: ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {

        override fun map(apiSuccessResponse: ApiResponse.Success<Any?>): ApiResult.SuccessResult<Any?> {
            val data = apiSuccessResponse.data
            // The tag must be the Retrofit Response so that its status code can be read; a 200
            // reply, for example, gives statusCode 200.
            val tag = apiSuccessResponse.tag as? Response<*>
                ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")
            return ApiResult.SuccessResult(
                data = data,
                statusCode = tag.statusCode.code
            )
        }
    }

    /**
     * Builds the SuccessResult the same way as GenerateOtpSuccessMapper, pairing the data with the
     * status code read from the Response tag.
     */
    object ValidateOtpSuccessMapper : ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {

        override fun map(apiSuccessResponse: ApiResponse.Success<Any?>): ApiResult.SuccessResult<Any?> {
            val data = apiSuccessResponse.data
            // A tag that is not a Response throws IllegalArgumentException here.
            val tag = apiSuccessResponse.tag as? Response<*>
                ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")
            return ApiResult.SuccessResult(
                data = data,
                statusCode = tag.statusCode.code
            )
        }

    }
}

package app.phone

import app.result.toApiResponse
import app.services.ApiConfig
import api.ApiResult
import api.applyException
import api.handleFailure
import com.zalmeto.internal.services.phoneinformation.InternalPhoneInformationService
import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber
import com.zalmeto.internal.services.phoneinformation.models.PhoneProfileResponse
import json.JsonHolder as ErrorDataConverter
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import com.skydoves.sandwich.message
import com.skydoves.sandwich.retrofit.statusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import retrofit2.Response

internal class PhoneInformationRepository(
    private val service: InternalPhoneInformationService,
    private val ioDispatcher: CoroutineDispatcher
) : PhoneInformationSource {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchProfile(
        phoneNumber: PhoneNumber,
        jwtToken: String
    ): ApiResult<*> = withContext(ioDispatcher) {
        // Runs on ioDispatcher. The result is then mapped to an ApiResult according to its
        // subtype.
        val response = service.profile(phone = phoneNumber, partnerRTN = ApiConfig.requirePartnerRtn()).toApiResponse()

        suspendCancellableCoroutine<ApiResult<*>> { continuation ->
            try {
                // Success branch. The status code comes from the tag, which must be a Response, or
                // the lambda throws.
                if (response is ApiResponse.Success<*>) {
                    continuation.resume(
                        response.map { apiSuccessResponse ->
                            val data = apiSuccessResponse.data
                            val tag = apiSuccessResponse.tag as? Response<*>
                                ?: throw IllegalArgumentException(
                                    "You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class."
                                )
                            val httpStatusCode = tag.statusCode.code
                            ApiResult.SuccessResult(
                                data = data,
                                statusCode = httpStatusCode
                            )
                        }
                    )
                }
                val errorDataConverter = ErrorDataConverter.DefaultJson.converter()
                // The error body is decoded only for Failure.Error responses whose payload yields text.
                // Every other case leaves errorBody null.
                val errorBody: PhoneProfileResponse? = if (response is ApiResponse.Failure.Error) {
                    response.responsePayload().errorBody()?.string()?.let {
                        errorDataConverter.decodeFromString<PhoneProfileResponse?>(it)
                    }
                } else {
                    null
                }
                // A Failure.Error response yields a FailResult, with errorBody left null when no
                // body was decoded.
                if (response is ApiResponse.Failure.Error) {
                    val fail = ApiResult.FailResult(
                        message = response.message(),
                        errorBody = errorBody,
                        statusCode = response.responsePayload().statusCode.code
                    )
                    // The raw response is attached before resuming, so the caller receives the
                    // result with it already set.
                    fail.handleFailure(response.responsePayload().raw())
                    continuation.resume(fail)
                }
                // Failure.Exception carries a throwable instead of an HTTP payload, so no status code is set
                // here.
                if (response is ApiResponse.Failure.Exception) {
                    val exceptionResult = ApiResult.ExceptionResult(
                        throwable = response.throwable,
                        message = response.message()
                    )
                    exceptionResult.applyException()
                    continuation.resume(exceptionResult)
                }
            } catch (e: Exception) {
                // If reading or decoding the error body throws, a Failure.Error response still yields a
                // FailResult, with errorBody left null.
                if (response is ApiResponse.Failure.Error) {
                    val fail = ApiResult.FailResult(
                        message = response.message(),
                        errorBody = null,
                        statusCode = response.responsePayload().statusCode.code
                    )
                    fail.handleFailure(response.responsePayload().raw())
                    continuation.resume(fail)
                }
            }
        }
    }

    // The error payload must be the HTTP response that carried the failure.
    private fun ApiResponse.Failure.Error.responsePayload(): Response<*> =
        payload as? Response<*>
            ?: throw IllegalArgumentException(
                "You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class."
            )
}

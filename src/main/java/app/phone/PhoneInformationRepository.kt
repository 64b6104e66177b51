package app.phone

import api.ApiResult
import api.applyException
import api.handleFailure
import com.zalmeto.internal.services.phoneinformation.InternalPhoneInformationService
import com.zalmeto.internal.services.phoneinformation.models.PhoneNumber
import com.zalmeto.internal.services.phoneinformation.models.PhoneProfileResponse
import json.ErrorDataConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

internal class PhoneInformationRepository(
    private val service: InternalPhoneInformationService,
    private val ioDispatcher: CoroutineDispatcher
) : UserRepository {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchProfile(
        phoneNumber: PhoneNumber,
        jwtToken: String
    ): ApiResult = withContext(ioDispatcher) {
        // Runs on ioDispatcher. The result is then mapped to an ApiResult according to its
        // subtype.
        val response = service.profile(phoneNumber = phoneNumber, jwtToken = jwtToken)

        suspendCancellableCoroutine<ApiResult> { continuation ->
            try {
                // Success branch. The status code comes from the tag, which must be a ba.s_2, or
                // the lambda throws.
                if (response is b8.a_2.c_2) {
                    continuation.resume(
                        b8.b_2.b(response) { apiSuccessResponse ->
                            val data = apiSuccessResponse.a()
                            val tag = apiSuccessResponse.b() as? ba.s_2<*>
                                ?: throw IllegalArgumentException(
                                    "You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class."
                                )
                            val httpStatusCode = d8.a_2.a(tag).b()
                            ApiResult.SuccessResult(
                                data = data,
                                httpStatusCode = httpStatusCode
                            )
                        }
                    )
                }
                val errorDataConverter = ErrorDataConverter.DefaultJson.converter()
                // The error body is decoded only for a_3 responses whose payload yields text.
                // Every other case leaves errorBody null.
                val errorBody: PhoneProfileResponse? = if (response is b8.a_2.b_2.a_3) {
                    response.responsePayload().d()?.q()?.let {
                        errorDataConverter.decodeFromString<PhoneProfileResponse?>(it)
                    }
                } else {
                    null
                }
                // A FailResult with a parsed body needs both an a_3 response and a decoded,
                // non-null body.
                if (response is b8.a_2.b_2.a_3 && errorBody != null) {
                    val fail = ApiResult.FailResult(
                        message = b8.b_2.c(response),
                        apiResponse = errorBody,
                        httpStatusCode = d8.a_2.a(response.responsePayload()).b()
                    )
                    // The raw response is attached before resuming, so the caller receives the
                    // result with it already set.
                    fail.handleFailure(response.responsePayload().h())
                    continuation.resume(fail)
                }
                // b_3 carries a throwable instead of an HTTP payload, so no status code is set
                // here.
                if (response is b8.a_2.b_2.b_3) {
                    val exceptionResult = ApiResult.ExceptionResult(
                        throwable = response.a(),
                        message = b8.b_2.d(response)
                    )
                    exceptionResult.applyException()
                    continuation.resume(exceptionResult)
                }
            } catch (e: Exception) {
                // If reading or decoding the error body throws, an a_3 response still yields a
                // FailResult, with apiResponse left null.
                if (response is b8.a_2.b_2.a_3) {
                    val fail = ApiResult.FailResult(
                        message = b8.b_2.c(response),
                        apiResponse = null,
                        httpStatusCode = d8.a_2.a(response.responsePayload()).b()
                    )
                    fail.handleFailure(response.responsePayload().h())
                    continuation.resume(fail)
                }
            }
        }
    }

    // The error payload must be the HTTP response that carried the failure.
    private fun b8.a_2.b_2.a_3.responsePayload(): ba.s_2<*> =
        a() as? ba.s_2<*>
            ?: throw IllegalArgumentException(
                "You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class."
            )
}

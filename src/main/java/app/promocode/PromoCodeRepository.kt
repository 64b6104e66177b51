/*
 * Fetches a promo code from the internal service and converts the sandwich ApiResponse into the
 * app's ApiResult type. A success is mapped through ResponseMapper into a SuccessResult that
 * carries the data and the HTTP status. An error response has its body decoded with the shared
 * JSON instance as a nullable PromoCodeResponse, becomes a FailResult, and is passed through
 * handleFailure. An exception becomes an ExceptionResult passed through applyException. The
 * service call and the reading of the body both run on the injected ioDispatcher.
 */
package app.promocode

import app.result.toApiResponse
import api.ApiResult
import api.applyException
import api.handleFailure
import com.zalmeto.internal.services.promocode.InternalPromoCodeService
import com.zalmeto.internal.services.promocode.models.PromoCodeResponse
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import com.skydoves.sandwich.mappers.ApiSuccessModelMapper
import com.skydoves.sandwich.message
import com.skydoves.sandwich.retrofit.statusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import retrofit2.Response
import json.JsonHolder
import kotlin.coroutines.resume

class PromoCodeRepository(
    private val service: InternalPromoCodeService,
    private val ioDispatcher: CoroutineDispatcher
) : RemoteSource {

    /**
     * The whole body runs inside withContext(ioDispatcher), so the error body is read on that
     * dispatcher as well as the call itself; the caller gets back whatever ApiResult the inner
     * block resumes with.
     */
    override suspend fun fetchPromoCode(code: String, channel: String): ApiResult<*> = withContext(ioDispatcher) {
        val response = service.promoCode(code, channel).toApiResponse()

        // Completes with the result built from whichever kind of API response was received.
        suspendCancellableCoroutine<ApiResult<*>> { continuation ->
            try {
                if (response is ApiResponse.Success) {
                    continuation.resume(response.map(ResponseMapper))
                }

                val json = JsonHolder.json
                // Only a Failure.Error has a body to read, so a Success or an Exception leaves
                // errorBody null. The nullable serializer turns a JSON null body into null, and
                // malformed JSON throws into the catch block below.
                val errorBody = if (response is ApiResponse.Failure.Error) {
                    // The payload must be a Retrofit Response, because its errorBody and status
                    // code are needed; any other payload type throws IllegalArgumentException.
                    val payloadResponse = response.payload as? Response<*>
                        ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                    // OkHttp's string() consumes the body stream, so the body is read here once.
                    // Later steps use only the status code and raw() instead.
                    payloadResponse.errorBody()
                        ?.string()
                        ?.let { json.decodeFromString(PromoCodeResponse.serializer().nullable, it) }
                } else {
                    null
                }

                // The decoded error body, or null when there is none, goes into the FailResult. handleFailure receives
                // the raw OkHttp response before the result is resumed.
                if (response is ApiResponse.Failure.Error) {
                    val message = response.message()
                    val statusCode = (
                        response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                    ).statusCode.code
                    // For example, a 404 with a decodable body gives FailResult(message,
                    // decodedBody, 404).
                    val result = ApiResult.FailResult(message, errorBody, statusCode)
                    result.handleFailure(
                        (response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw()
                    )
                    continuation.resume(result)
                }

                if (response is ApiResponse.Failure.Exception) {
                    // An exception has no HTTP payload, so only the throwable and its message go
                    // in, and applyException runs before the result is resumed.
                    val result = ApiResult.ExceptionResult(response.throwable, response.message())
                    result.applyException()
                    continuation.resume(result)
                }
            } catch (exception: Exception) {
                // If reading or decoding the error body threw, a Failure.Error still resumes with
                // a FailResult that keeps the message and status code but carries a null body.
                if (response is ApiResponse.Failure.Error) {
                    val message = response.message()
                    val statusCode = (
                        response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                    ).statusCode.code
                    val result = ApiResult.FailResult(message, null, statusCode)
                    result.handleFailure(
                        (response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw()
                    )
                    continuation.resume(result)
                }
            }
        }
    }

    /**
     * The mapper is a stateless object and needs the success tag to be a Retrofit Response to read
     * the status. For example, data with a 200 response yields SuccessResult(data, 200); any other
     * tag type throws IllegalArgumentException.
     */
    private object ResponseMapper : ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {
        override fun map(apiSuccessResponse: ApiResponse.Success<Any?>): ApiResult.SuccessResult<Any?> {
            val data = apiSuccessResponse.data
            val tagResponse = apiSuccessResponse.tag as? Response<*>
                ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")
            return ApiResult.SuccessResult(data, tagResponse.statusCode.code)
        }
    }

}

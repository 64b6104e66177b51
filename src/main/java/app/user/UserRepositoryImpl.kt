/*
 * Wraps six InternalUserService calls in suspend functions that each return an ApiResult<*>. Each
 * function switches to the injected dispatcher and turns the service result into a sandwich
 * ApiResponse. It then resumes a cancellable continuation with a SuccessResult, FailResult or
 * ExceptionResult, chosen by which ApiResponse subtype arrived. On failures it reads the error
 * body from the Retrofit Response carried as the payload and decodes it with the shared
 * DefaultJson instance into a model type chosen per call. On success it hands the response to a
 * private mapper object, which pairs the body with the numeric status code from the Response
 * carried as the tag.
 */
package app.user

import app.result.toApiResponse
import api.ApiResult
import api.applyException
import api.handleFailure
import json.JsonHolder
import com.zalmeto.internal.services.user.InternalUserService
import com.zalmeto.internal.services.user.models.OptOutRequest
import com.zalmeto.internal.services.user.models.Phone
import com.zalmeto.internal.services.user.models.ProfileCompletion
import com.zalmeto.internal.services.user.models.UserRequest
import com.zalmeto.internal.services.user.models.UserResponse
import com.zalmeto.internal.services.user.models.UserTelephonesResponse
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import com.skydoves.sandwich.mappers.ApiSuccessModelMapper
import com.skydoves.sandwich.message
import com.skydoves.sandwich.retrofit.statusCode
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import retrofit2.Response

/**
 * Thrown by the failure branches when an Error's payload is not a Retrofit Response. The casts
 * need that Response to read the error body, the status code and the raw OkHttp response.
 */
private const val PAYLOAD_ACCESS_MESSAGE =
    "You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class."

/**
 * Thrown by the success mappers when a Success's tag is not a Retrofit Response, since the success
 * status code is read only from that tag.
 */
private const val TAG_ACCESS_MESSAGE =
    "You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class."

/**
 * Implements RemoteUserService on top of InternalUserService. Every public method runs its whole
 * body inside withContext(ioDispatcher), so the service call, the body read and the JSON decoding
 * all happen on that dispatcher.
 */
class UserRepositoryImpl(
    private val userService: InternalUserService,
    private val ioDispatcher: CoroutineDispatcher,
) : RemoteUserService {
    /**
     * Error bodies here are decoded as UserTelephonesResponse, the same model addPhone and
     * deletePhone use, and successes go through DeferredPhoneSuccessMapper.
     */
    override suspend fun deferredPhoneVerification() = withContext(ioDispatcher) {
        // The response is obtained before suspendCancellableCoroutine is entered, so the block
        // below only classifies a finished result and does no I/O of its own apart from reading
        // the error body.
        val apiResult = userService.deferredPhoneVerification().toApiResponse()
        // Only the branch matching the response resumes the continuation
        suspendCancellableCoroutine<ApiResult<*>> { continuation ->
            try {
                // Success is checked first. On this path apiResult is neither Error nor Exception,
                // so errorBody stays null and neither later branch fires, leaving this single
                // resume as the only one for a success.
                if (apiResult is ApiResponse.Success) {
                    // The map call runs DeferredPhoneSuccessMapper. For example, a 200 response
                    // with body B becomes SuccessResult(data = B, statusCode = 200).
                    continuation.resume(apiResult.map(DeferredPhoneSuccessMapper))
                }
                // Decoding uses the configuration held by JsonHolder.DefaultJson rather than a
                // Json instance built in this method.
                val json = JsonHolder.DefaultJson.json
                // The error body is read once with string(), which consumes the OkHttp body
                // stream. A missing body gives null, and the JSON literal null also decodes to
                // null through the nullable serializer. Malformed text makes decodeFromString
                // throw, which sends control to the catch block below.
                val errorBody =
                    if (apiResult is ApiResponse.Failure.Error) {
                        (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                            .errorBody()
                            ?.string()
                            ?.let { errorBody ->
                                json.decodeFromString(
                                    deserializer = UserTelephonesResponse.serializer().nullable,
                                    string = errorBody,
                                )
                            }
                    } else {
                        // Success and Exception responses carry no HTTP error body, so there is
                        // nothing to decode.
                        null
                    }
                // A FailResult carries the decoded body, or null when decoding produced no value.
                if (apiResult is ApiResponse.Failure.Error) {
                    // For example, a 409 whose body is a valid UserTelephonesResponse gives
                    // FailResult(message, errorBody = decoded object, statusCode = 409). The
                    // payload cast is repeated for each value and throws with
                    // PAYLOAD_ACCESS_MESSAGE if the payload is not a Response.
                    ApiResult.FailResult(
                        message = apiResult.message(),
                        errorBody = errorBody,
                        statusCode = (
                            apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                        ).statusCode.code,
                    ).apply {
                        // handleFailure is applied to the FailResult with the OkHttp response from
                        // raw(). Because this happens in apply before also, it runs before the
                        // continuation is resumed with the result.
                        handleFailure(
                            (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                .raw(),
                        )
                    }.also { continuation.resume(it) }
                }
                // In sandwich, Failure.Exception stands for a call that produced a throwable
                // instead of an HTTP response, such as a network error. That is why this result
                // keeps the throwable and has no status code.
                if (apiResult is ApiResponse.Failure.Exception) {
                    ApiResult
                        .ExceptionResult(
                            throwable = apiResult.throwable,
                            message = apiResult.message(),
                        ).apply {
                            // applyException runs on the ExceptionResult before the continuation
                            // receives it, matching the order used for handleFailure on HTTP
                            // failures.
                            applyException()
                        }.also { continuation.resume(it) }
                }
            } catch (e: Exception) {
                // An error body that cannot be read is reported without it
                if (apiResult is ApiResponse.Failure.Error) {
                    // Builds the FailResult with the same message and status code but without a
                    // body. For example, a 500 whose body is an HTML page fails to decode and is
                    // reported as FailResult(errorBody = null, statusCode = 500).
                    ApiResult.FailResult(
                        message = apiResult.message(),
                        errorBody = null,
                        statusCode = (
                            apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                        ).statusCode.code,
                    ).apply {
                        // handleFailure receives the same raw response as on the normal failure
                        // path, so a decoding problem changes only the errorBody value and not the
                        // failure handling.
                        handleFailure(
                            (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                .raw(),
                        )
                    }.also { continuation.resume(it) }
                }
            }
        }
    }

    /**
     * Follows the same steps as deferredPhoneVerification, but decodes error bodies as
     * ProfileCompletion and maps successes through ProfileCompletionSuccessMapper.
     */
    override suspend fun getProfileCompletion() =
        withContext(ioDispatcher) {
            // The service call takes no argument. Its result is converted with toApiResponse so
            // the branches below can test the sandwich subtypes.
            val apiResult = userService.getProfileCompletion().toApiResponse()
            // The explicit ApiResult<*> type argument lets the success, failure and exception
            // results share one type, which also becomes this method's inferred return type.
            suspendCancellableCoroutine<ApiResult<*>> { continuation ->
                try {
                    if (apiResult is ApiResponse.Success) {
                        // For example, a 200 response becomes SuccessResult(data = body,
                        // statusCode = 200) through ProfileCompletionSuccessMapper.
                        continuation.resume(apiResult.map(ProfileCompletionSuccessMapper))
                    }
                    val json = JsonHolder.DefaultJson.json
                    // For this endpoint a decodable error body is read as ProfileCompletion. An
                    // absent body or a JSON null leaves errorBody null without raising.
                    val errorBody =
                        if (apiResult is ApiResponse.Failure.Error) {
                            (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                .errorBody()
                                ?.string()
                                ?.let { errorBody ->
                                    json.decodeFromString(
                                        deserializer = ProfileCompletion.serializer().nullable,
                                        string = errorBody,
                                    )
                                }
                        } else {
                            null
                        }
                    if (apiResult is ApiResponse.Failure.Error) {
                        // statusCode comes from sandwich's StatusCode for the Retrofit Response.
                        // Its code property is the plain HTTP number, for example 422.
                        ApiResult.FailResult(
                            message = apiResult.message(),
                            errorBody = errorBody,
                            statusCode = (
                                apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                            ).statusCode.code,
                        ).apply {
                            handleFailure(
                                (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                    .raw(),
                            )
                        }.also { continuation.resume(it) }
                    }
                    // This branch is reached only when the call produced a throwable rather than
                    // an HTTP response, so no error body was decoded above.
                    if (apiResult is ApiResponse.Failure.Exception) {
                        ApiResult
                            .ExceptionResult(
                                throwable = apiResult.throwable,
                                message = apiResult.message(),
                            ).apply {
                                applyException()
                            }.also { continuation.resume(it) }
                    }
                } catch (e: Exception) {
                    // Reached when reading or decoding the error body throws. The status code and
                    // message still come from the original Error response.
                    if (apiResult is ApiResponse.Failure.Error) {
                        ApiResult.FailResult(
                            message = apiResult.message(),
                            errorBody = null,
                            statusCode = (
                                apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                            ).statusCode.code,
                        ).apply {
                            handleFailure(
                                (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                    .raw(),
                            )
                        }.also { continuation.resume(it) }
                    }
                }
            }
        }

    /**
     * Sends the UserRequest to the service unchanged. Error bodies are decoded as UserResponse and
     * successes go through UpdateSubscriberSuccessMapper.
     */
    override suspend fun updateSubscriberInfo(request: UserRequest) =
        withContext(ioDispatcher) {
            val apiResult = userService.updateSubscriberInfo(request).toApiResponse()
            suspendCancellableCoroutine<ApiResult<*>> { continuation ->
                try {
                    if (apiResult is ApiResponse.Success) {
                        // The success result keeps the server's body as untyped data together with
                        // the numeric status code from the tag Response.
                        continuation.resume(apiResult.map(UpdateSubscriberSuccessMapper))
                    }
                    val json = JsonHolder.DefaultJson.json
                    // Error bodies from this call are decoded as UserResponse. An undecodable body
                    // leads to the catch block and a FailResult without a body.
                    val errorBody =
                        if (apiResult is ApiResponse.Failure.Error) {
                            (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                .errorBody()
                                ?.string()
                                ?.let { errorBody ->
                                    json.decodeFromString(
                                        deserializer = UserResponse.serializer().nullable,
                                        string = errorBody,
                                    )
                                }
                        } else {
                            null
                        }
                    if (apiResult is ApiResponse.Failure.Error) {
                        // For example, a 400 carrying a valid UserResponse body yields
                        // FailResult(errorBody = that UserResponse, statusCode = 400).
                        ApiResult.FailResult(
                            message = apiResult.message(),
                            errorBody = errorBody,
                            statusCode = (
                                apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                            ).statusCode.code,
                        ).apply {
                            handleFailure(
                                (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                    .raw(),
                            )
                        }.also { continuation.resume(it) }
                    }
                    // For example, an exception raised by the call becomes
                    // ExceptionResult(throwable, message), with applyException run on it before it
                    // is returned.
                    if (apiResult is ApiResponse.Failure.Exception) {
                        ApiResult
                            .ExceptionResult(
                                throwable = apiResult.throwable,
                                message = apiResult.message(),
                            ).apply {
                                applyException()
                            }.also { continuation.resume(it) }
                    }
                } catch (e: Exception) {
                    // Keeps the HTTP status of the failed update even when its body cannot be
                    // turned into a UserResponse.
                    if (apiResult is ApiResponse.Failure.Error) {
                        ApiResult.FailResult(
                            message = apiResult.message(),
                            errorBody = null,
                            statusCode = (
                                apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                            ).statusCode.code,
                        ).apply {
                            handleFailure(
                                (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                    .raw(),
                            )
                        }.also { continuation.resume(it) }
                    }
                }
            }
        }

    /**
     * Sends the OptOutRequest to the service unchanged. Successes go through OptOutSuccessMapper,
     * and failures follow the same decode, handleFailure and resume order as the other methods.
     */
    override suspend fun optOutElements(request: OptOutRequest) =
        withContext(ioDispatcher) {
            val apiResult = userService.optOutElements(request).toApiResponse()
            suspendCancellableCoroutine<ApiResult<*>> { continuation ->
                try {
                    if (apiResult is ApiResponse.Success) {
                        // For example, a 204 response becomes SuccessResult(data = body,
                        // statusCode = 204) through OptOutSuccessMapper.
                        continuation.resume(apiResult.map(OptOutSuccessMapper))
                    }
                    val json = JsonHolder.DefaultJson.json
                    val errorBody =
                        if (apiResult is ApiResponse.Failure.Error) {
                            (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                .errorBody()
                                ?.string()
                                ?.let { errorBody ->
                                    json.decodeFromString(
                                        deserializer = ProfileCompletion.serializer().nullable,
                                        string = errorBody,
                                    )
                                }
                        } else {
                            null
                        }
                    if (apiResult is ApiResponse.Failure.Error) {
                        // The FailResult carries the decoded body, the message from sandwich and
                        // the numeric status of the payload Response.
                        ApiResult.FailResult(
                            message = apiResult.message(),
                            errorBody = errorBody,
                            statusCode = (
                                apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                            ).statusCode.code,
                        ).apply {
                            handleFailure(
                                (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                    .raw(),
                            )
                        }.also { continuation.resume(it) }
                    }
                    // For the opt-out request, a thrown call error also becomes an
                    // ExceptionResult, with applyException run on it before the continuation is
                    // resumed.
                    if (apiResult is ApiResponse.Failure.Exception) {
                        ApiResult
                            .ExceptionResult(
                                throwable = apiResult.throwable,
                                message = apiResult.message(),
                            ).apply {
                                applyException()
                            }.also { continuation.resume(it) }
                    }
                } catch (e: Exception) {
                    // Reached when the opt-out error body cannot be read or decoded. The result
                    // keeps the status code and message but has no errorBody.
                    if (apiResult is ApiResponse.Failure.Error) {
                        ApiResult.FailResult(
                            message = apiResult.message(),
                            errorBody = null,
                            statusCode = (
                                apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                            ).statusCode.code,
                        ).apply {
                            handleFailure(
                                (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                    .raw(),
                            )
                        }.also { continuation.resume(it) }
                    }
                }
            }
        }

    /**
     * Passes the Phone to the service's add call. Error bodies are decoded as
     * UserTelephonesResponse, and successes go through AddPhoneSuccessMapper.
     */
    override suspend fun addPhone(phone: Phone) =
        withContext(ioDispatcher) {
            val apiResult = userService.add(phone).toApiResponse()
            suspendCancellableCoroutine<ApiResult<*>> { continuation ->
                try {
                    if (apiResult is ApiResponse.Success) {
                        // For example, a 201 response becomes SuccessResult(data = body,
                        // statusCode = 201).
                        continuation.resume(apiResult.map(AddPhoneSuccessMapper))
                    }
                    val json = JsonHolder.DefaultJson.json
                    // Error bodies for adding a phone are read as UserTelephonesResponse, the same
                    // model used by deletePhone and deferredPhoneVerification.
                    val errorBody =
                        if (apiResult is ApiResponse.Failure.Error) {
                            (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                .errorBody()
                                ?.string()
                                ?.let { errorBody ->
                                    json.decodeFromString(
                                        deserializer = UserTelephonesResponse.serializer().nullable,
                                        string = errorBody,
                                    )
                                }
                        } else {
                            null
                        }
                    if (apiResult is ApiResponse.Failure.Error) {
                        // For example, a 409 carrying a valid UserTelephonesResponse becomes
                        // FailResult(errorBody = decoded object, statusCode = 409).
                        ApiResult.FailResult(
                            message = apiResult.message(),
                            errorBody = errorBody,
                            statusCode = (
                                apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                            ).statusCode.code,
                        ).apply {
                            handleFailure(
                                (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                    .raw(),
                            )
                        }.also { continuation.resume(it) }
                    }
                    if (apiResult is ApiResponse.Failure.Exception) {
                        ApiResult
                            .ExceptionResult(
                                throwable = apiResult.throwable,
                                message = apiResult.message(),
                            ).apply {
                                applyException()
                            }.also { continuation.resume(it) }
                    }
                } catch (e: Exception) {
                    // Reached when the add-phone error body cannot be read or decoded. The
                    // FailResult keeps the status code and message, with errorBody set to null.
                    if (apiResult is ApiResponse.Failure.Error) {
                        ApiResult.FailResult(
                            message = apiResult.message(),
                            errorBody = null,
                            statusCode = (
                                apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                            ).statusCode.code,
                        ).apply {
                            handleFailure(
                                (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                    .raw(),
                            )
                        }.also { continuation.resume(it) }
                    }
                }
            }
        }

    /**
     * deletePhone is the only method here that declares its ApiResult<*> return type explicitly.
     * Apart from that it mirrors addPhone, using the service's delete call and
     * DeletePhoneSuccessMapper.
     */
    override suspend fun deletePhone(phone: Phone): ApiResult<*> = withContext(ioDispatcher) {
        val apiResult = userService.delete(phone).toApiResponse()
        suspendCancellableCoroutine<ApiResult<*>> { continuation ->
            try {
                if (apiResult is ApiResponse.Success) {
                    continuation.resume(apiResult.map(DeletePhoneSuccessMapper))
                }
                val json = JsonHolder.DefaultJson.json
                // Delete failures decode their body as UserTelephonesResponse, as addPhone does.
                val errorBody =
                    if (apiResult is ApiResponse.Failure.Error) {
                        (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                            .errorBody()
                            ?.string()
                            ?.let { errorBody ->
                                json.decodeFromString(
                                    deserializer = UserTelephonesResponse.serializer().nullable,
                                    string = errorBody,
                                )
                            }
                    } else {
                        null
                    }
                if (apiResult is ApiResponse.Failure.Error) {
                    ApiResult.FailResult(
                        message = apiResult.message(),
                        errorBody = errorBody,
                        statusCode = (
                            apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                        ).statusCode.code,
                    ).apply {
                        handleFailure(
                            (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                .raw(),
                        )
                    }.also { continuation.resume(it) }
                }
                // For example, a thrown call error during delete becomes
                // ExceptionResult(throwable, message), with applyException run on it before it is
                // returned.
                if (apiResult is ApiResponse.Failure.Exception) {
                    ApiResult
                        .ExceptionResult(
                            throwable = apiResult.throwable,
                            message = apiResult.message(),
                        ).apply {
                            applyException()
                        }.also { continuation.resume(it) }
                }
            } catch (e: Exception) {
                // Reached when the delete error body cannot be read or decoded. The status code
                // and message still come from the Error payload, and errorBody is null.
                if (apiResult is ApiResponse.Failure.Error) {
                    ApiResult.FailResult(
                        message = apiResult.message(),
                        errorBody = null,
                        statusCode = (
                            apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE)
                        ).statusCode.code,
                    ).apply {
                        handleFailure(
                            (apiResult.payload as? Response<*> ?: throw IllegalArgumentException(PAYLOAD_ACCESS_MESSAGE))
                                .raw(),
                        )
                    }.also { continuation.resume(it) }
                }
            }
        }
    }

    /**
     * All six mapper objects have identical bodies. Each keeps the response body as untyped data
     * (Any?) and adds the numeric status code taken from the tag, so they differ only in name.
     */
    private object AddPhoneSuccessMapper : ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {
        /**
         * For successes the tag holds the Retrofit Response. For example, a 201 Created response
         * yields SuccessResult(data = body, statusCode = 201). A tag that is absent or not a
         * Response throws IllegalArgumentException with TAG_ACCESS_MESSAGE.
         */
        override fun map(apiSuccessResponse: ApiResponse.Success<Any?>) =
            ApiResult.SuccessResult(
                data = apiSuccessResponse.data,
                statusCode = (
                    apiSuccessResponse.tag as? Response<*> ?: throw IllegalArgumentException(TAG_ACCESS_MESSAGE)
                ).statusCode.code,
            )
    }

    private object DeferredPhoneSuccessMapper : ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {
        /**
         * Same mapping as AddPhoneSuccessMapper: the data is passed through untouched and the
         * status code is read from the tag Response.
         */
        override fun map(apiSuccessResponse: ApiResponse.Success<Any?>) =
            ApiResult.SuccessResult(
                data = apiSuccessResponse.data,
                statusCode = (
                    apiSuccessResponse.tag as? Response<*> ?: throw IllegalArgumentException(TAG_ACCESS_MESSAGE)
                ).statusCode.code,
            )
    }

    private object DeletePhoneSuccessMapper : ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {
        /**
         * Used only by deletePhone. For example, a 200 response gives SuccessResult(data = body,
         * statusCode = 200).
         */
        override fun map(apiSuccessResponse: ApiResponse.Success<Any?>) =
            ApiResult.SuccessResult(
                data = apiSuccessResponse.data,
                statusCode = (
                    apiSuccessResponse.tag as? Response<*> ?: throw IllegalArgumentException(TAG_ACCESS_MESSAGE)
                ).statusCode.code,
            )
    }

    private object ProfileCompletionSuccessMapper : ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {
        /**
         * Used only by getProfileCompletion. The data stays typed as Any?, so callers must cast it
         * to the model they expect.
         */
        override fun map(apiSuccessResponse: ApiResponse.Success<Any?>) =
            ApiResult.SuccessResult(
                data = apiSuccessResponse.data,
                statusCode = (
                    apiSuccessResponse.tag as? Response<*> ?: throw IllegalArgumentException(TAG_ACCESS_MESSAGE)
                ).statusCode.code,
            )
    }

    private object OptOutSuccessMapper : ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {
        /**
         * Used only by optOutElements. For example, a 204 response with no content yields a
         * SuccessResult whose data is whatever sandwich put in Success.data and whose statusCode
         * is 204.
         */
        override fun map(apiSuccessResponse: ApiResponse.Success<Any?>) =
            ApiResult.SuccessResult(
                data = apiSuccessResponse.data,
                statusCode = (
                    apiSuccessResponse.tag as? Response<*> ?: throw IllegalArgumentException(TAG_ACCESS_MESSAGE)
                ).statusCode.code,
            )
    }

    private object UpdateSubscriberSuccessMapper : ApiSuccessModelMapper<Any?, ApiResult.SuccessResult<Any?>> {
        /**
         * Used only by updateSubscriberInfo. It throws with TAG_ACCESS_MESSAGE when the tag is not
         * a Retrofit Response, as the other mappers do.
         */
        override fun map(apiSuccessResponse: ApiResponse.Success<Any?>) =
            ApiResult.SuccessResult(
                data = apiSuccessResponse.data,
                statusCode = (
                    apiSuccessResponse.tag as? Response<*> ?: throw IllegalArgumentException(TAG_ACCESS_MESSAGE)
                ).statusCode.code,
            )
    }
}

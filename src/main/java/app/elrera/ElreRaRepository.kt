/*
 * Turns four remote calls on EpsElreRaService into ApiResult values for callers of ElreRaApi. Each
 * method switches to the injected dispatcher, calls the service and converts the reply with
 * toApiResponse. Inside suspendCancellableCoroutine it then sorts the reply into a success, an
 * HTTP error or an exception. For an error, the body is decoded with JsonHolder.json into the same
 * type as a success and passed to handleFailure with the message and status code. Exceptions go
 * through applyException, and an error whose body cannot be read or parsed still yields a
 * FailResult without a body.
 */
package app.elrera

import app.result.toApiResponse
import api.ApiResult
import api.SuccessMapper
import api.applyException
import api.handleFailure
import com.zalmeto.epsintegration.services.elreRa.EpsElreRaService
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeRequest
import com.zalmeto.epsintegration.services.elreRa.models.ActivationCodeResponse
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceRequest
import com.zalmeto.epsintegration.services.elreRa.models.RemoveDeviceResponse
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import com.skydoves.sandwich.message
import com.skydoves.sandwich.retrofit.statusCode
import json.JsonHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.resume

/**
 * Repository implementation of [ElreRaApi].
 *
 * Delegates all calls to [EpsElreRaService]; each call is run on [coroutineDispatcher].
 *
 * @param service           Service providing Digital Privacy API calls.
 * @param coroutineDispatcher Dispatcher used for all suspend invocations.
 */
class ElreRaRepository(
    private val service: EpsElreRaService,
    private val coroutineDispatcher: CoroutineDispatcher
) : ElreRaApi {

    /**
     * Fetches the device list as an ApiResult. The three methods below repeat this shape and
     * differ only in the service call and in the type used for success and error bodies.
     */
    override suspend fun getDeviceList(): ApiResult<List<ElreRaDevice>> {
        // withContext runs the service call and all of the result handling on the injected
        // dispatcher, and the method returns whatever the inner block resumes with.
        return withContext(coroutineDispatcher) {
            // The reply is fully received and converted before the block below runs, so the block
            // only sorts an existing ApiResponse and does not wait on the network.
            val response = service.deviceList().toApiResponse()
            // The block runs at once. The ApiResponse subtype decides which of the branches below
            // resumes the continuation.
            suspendCancellableCoroutine<ApiResult<List<ElreRaDevice>>> { continuation ->
                try {
                    if (response is ApiResponse.Success) {
                        // The unchecked cast relies on SuccessMapper turning a success into
                        // ApiResult.SuccessResult. The code keeps running after this resume, but
                        // every later check is false for a Success, so no second resume happens
                        // here.
                        continuation.resume(response.map(SuccessMapper) as ApiResult.SuccessResult<List<ElreRaDevice>>)
                    }
                    val json = JsonHolder.json
                    // For an error reply, the body is read as text and parsed into the success
                    // type. For example, a body of [] yields an empty list, and a missing body
                    // yields null.
                    val errorResponse = if (response is ApiResponse.Failure.Error) {
                        // If the payload is not a Retrofit Response, this throw lands in the catch
                        // below. The cast there throws again, so the exception leaves the method
                        // instead of producing a result.
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // string() consumes the OkHttp body, so it can be read only once. The
                        // later casts reuse the payload but never read the body again. Text that
                        // fails to parse throws into the catch.
                        payload.errorBody()?.string()?.let { json.decodeFromString<List<ElreRaDevice>?>(it) }
                    } else null
                    if (response is ApiResponse.Failure.Error) {
                        val message = response.message()
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // The result carries the library's message, the decoded body (possibly
                        // null) and the numeric HTTP status, such as 404.
                        val result = ApiResult.FailResult(message, errorResponse, payload.statusCode.code)
                        // handleFailure also receives the raw OkHttp response. It runs before
                        // resume, so the caller gets the result only after it returns.
                        handleFailure(result, payload.raw())
                        continuation.resume(result)
                    }
                    // This case covers calls that produced no HTTP response at all, so there is no
                    // status code or body, only the throwable and its message.
                    if (response is ApiResponse.Failure.Exception) {
                        val result = ApiResult.ExceptionResult(response.throwable, response.message())
                        applyException(result)
                        continuation.resume(result)
                    }
                } catch (e: Exception) {
                    // Error body could not be read or decoded: report the failure without a body.
                    if (response is ApiResponse.Failure.Error) {
                        // The catch acts only on Error replies. For example, a 500 reply whose
                        // body is not valid JSON ends here as FailResult(message, null, 500),
                        // after the same handleFailure step.
                        val message = response.message()
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // The type argument is written out because a null body gives the compiler
                        // nothing to infer it from.
                        val result = ApiResult.FailResult<List<ElreRaDevice>>(message, null, payload.statusCode.code)
                        handleFailure(result, payload.raw())
                        continuation.resume(result)
                    }
                }
            }
        }
    }

    /**
     * Sends the activation request and sorts the reply in the same way as getDeviceList, with
     * error bodies parsed as ActivationCodeResponse.
     */
    override suspend fun requestActivationCode(
        request: ActivationCodeRequest
    ): ApiResult<ActivationCodeResponse> {
        return withContext(coroutineDispatcher) {
            // The request is passed to the service unchanged; nothing here checks its fields.
            val response = service.activationCode(request = request).toApiResponse()
            suspendCancellableCoroutine<ApiResult<ActivationCodeResponse>> { continuation ->
                try {
                    if (response is ApiResponse.Success) {
                        continuation.resume(response.map(SuccessMapper) as ApiResult.SuccessResult<ActivationCodeResponse>)
                    }
                    val json = JsonHolder.json
                    val errorResponse = if (response is ApiResponse.Failure.Error) {
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // A body holding JSON for an ActivationCodeResponse becomes the FailResult
                        // payload. Text that does not parse sends control to the catch.
                        payload.errorBody()?.string()?.let { json.decodeFromString<ActivationCodeResponse?>(it) }
                    } else null
                    if (response is ApiResponse.Failure.Error) {
                        val message = response.message()
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        val result = ApiResult.FailResult(message, errorResponse, payload.statusCode.code)
                        handleFailure(result, payload.raw())
                        continuation.resume(result)
                    }
                    if (response is ApiResponse.Failure.Exception) {
                        // As in getDeviceList, a failure with no HTTP response goes through
                        // applyException before it is handed back.
                        val result = ApiResult.ExceptionResult(response.throwable, response.message())
                        applyException(result)
                        continuation.resume(result)
                    }
                } catch (e: Exception) {
                    // Error body could not be read or decoded: report the failure without a body.
                    if (response is ApiResponse.Failure.Error) {
                        val message = response.message()
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        val result = ApiResult.FailResult<ActivationCodeResponse>(message, null, payload.statusCode.code)
                        handleFailure(result, payload.raw())
                        continuation.resume(result)
                    }
                }
            }
        }
    }

    /**
     * Asks the service to remove a device, with the same flow and error handling as the methods
     * above, typed as RemoveDeviceResponse.
     */
    override suspend fun removeDevice(
        request: RemoveDeviceRequest
    ): ApiResult<RemoveDeviceResponse> {
        return withContext(coroutineDispatcher) {
            val response = service.removeDevice(request = request).toApiResponse()
            suspendCancellableCoroutine<ApiResult<RemoveDeviceResponse>> { continuation ->
                try {
                    if (response is ApiResponse.Success) {
                        continuation.resume(response.map(SuccessMapper) as ApiResult.SuccessResult<RemoveDeviceResponse>)
                    }
                    val json = JsonHolder.json
                    val errorResponse = if (response is ApiResponse.Failure.Error) {
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // Only a missing body gives null here. An empty string or any other text
                        // that fails to parse as RemoveDeviceResponse goes to the catch.
                        payload.errorBody()?.string()?.let { json.decodeFromString<RemoveDeviceResponse?>(it) }
                    } else null
                    if (response is ApiResponse.Failure.Error) {
                        val message = response.message()
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        val result = ApiResult.FailResult(message, errorResponse, payload.statusCode.code)
                        handleFailure(result, payload.raw())
                        continuation.resume(result)
                    }
                    if (response is ApiResponse.Failure.Exception) {
                        val result = ApiResult.ExceptionResult(response.throwable, response.message())
                        applyException(result)
                        continuation.resume(result)
                    }
                } catch (e: Exception) {
                    // Error body could not be read or decoded: report the failure without a body.
                    if (response is ApiResponse.Failure.Error) {
                        val message = response.message()
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // Even when the body is lost, the failure still passes through
                        // handleFailure with its raw response before the caller sees it.
                        val result = ApiResult.FailResult<RemoveDeviceResponse>(message, null, payload.statusCode.code)
                        handleFailure(result, payload.raw())
                        continuation.resume(result)
                    }
                }
            }
        }
    }

    /**
     * Loads the configuration with the same flow, so a success and an error reply are both read as
     * ElreRaConfig.
     */
    override suspend fun getConfiguration(): ApiResult<ElreRaConfig> {
        return withContext(coroutineDispatcher) {
            val response = service.getConfiguration().toApiResponse()
            suspendCancellableCoroutine<ApiResult<ElreRaConfig>> { continuation ->
                try {
                    if (response is ApiResponse.Success) {
                        continuation.resume(response.map(SuccessMapper) as ApiResult.SuccessResult<ElreRaConfig>)
                    }
                    val json = JsonHolder.json
                    val errorResponse = if (response is ApiResponse.Failure.Error) {
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // An error body here is decoded as ElreRaConfig, the same type as
                        // a successful reply.
                        payload.errorBody()?.string()?.let { json.decodeFromString<ElreRaConfig?>(it) }
                    } else null
                    if (response is ApiResponse.Failure.Error) {
                        val message = response.message()
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // The status code comes from the Retrofit payload, not from the decoded
                        // body, so it is set even when errorResponse is null.
                        val result = ApiResult.FailResult(message, errorResponse, payload.statusCode.code)
                        handleFailure(result, payload.raw())
                        continuation.resume(result)
                    }
                    if (response is ApiResponse.Failure.Exception) {
                        val result = ApiResult.ExceptionResult(response.throwable, response.message())
                        applyException(result)
                        continuation.resume(result)
                    }
                } catch (e: Exception) {
                    // Error body could not be read or decoded: report the failure without a body.
                    if (response is ApiResponse.Failure.Error) {
                        val message = response.message()
                        val payload = response.payload as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                        // Ends the same fallback as in the other methods: a FailResult with a null
                        // body and the reply's status code.
                        val result = ApiResult.FailResult<ElreRaConfig>(message, null, payload.statusCode.code)
                        handleFailure(result, payload.raw())
                        continuation.resume(result)
                    }
                }
            }
        }
    }
}

/*
 * Runs three calls on the social media service (account status, account confirmation and
 * unlinking) and turns each reply into an ApiResult. Each method makes its call on the injected
 * dispatcher and converts the reply with toApiResponse. It then sorts the reply inside
 * suspendCancellableCoroutine as a success, an HTTP error or a thrown exception. For HTTP errors
 * the body is decoded into a payload type for that call, and failures go to api.handleFailure or
 * api.applyException before the result is resumed. The three methods share one branch order and
 * differ only in the service call and the payload type.
 */
package app.socialmedia

import app.result.toApiResponse
import api.ApiResult
import api.SuccessMapper
import json.JsonHolder
import com.zalmeto.epsintegration.services.socialMedia.EPSSocialMediaService
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaConfirm
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaResponse
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaUnlink
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import com.skydoves.sandwich.message
import com.skydoves.sandwich.retrofit.errorBody
import com.skydoves.sandwich.retrofit.raw
import com.skydoves.sandwich.retrofit.statusCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Keeps no state beyond its two constructor values, so calls share only the service and the
 * dispatcher.
 */
class SocialMediaRepository(
    private val service: EPSSocialMediaService,
    private val coroutineDispatcher: CoroutineDispatcher
) : SocialMediaDataSource {

    override suspend fun getAccountStatus(): ApiResult<*> {
        // Only the network call and its conversion run on the injected dispatcher; the sorting
        // below runs in the caller's context.
        val result = withContext(coroutineDispatcher) {
            service.currentAccountStatus().toApiResponse()
        }
        // The reply is already complete here, so the caller resumes as soon as one branch below
        // calls resume.
        return suspendCancellableCoroutine { cancellableContinuation ->
            try {
                if (result is ApiResponse.Success) {
                    // SuccessMapper turns the success reply into the ApiResult handed back to the
                    // caller.
                    val apiResult = result.map(SuccessMapper)
                    cancellableContinuation.resume(apiResult)
                }

                val json = JsonHolder.DefaultJson.json
                // Only an HTTP error carries a body worth decoding; successes and exceptions give
                // a null payload.
                val socialMediaResponse = if (result is ApiResponse.Failure.Error) {
                    // A missing body yields a null payload rather than an error. A body that fails
                    // to decode throws and jumps to the catch block, which drops the payload.
                    result.errorBody?.string()?.let {
                        json.decodeFromString<SocialMediaResponse?>(it)
                    }
                } else {
                    null
                }

                if (result is ApiResponse.Failure.Error) {
                    val message = result.message()

                    // This is the numeric HTTP code, so a 400 reply becomes FailResult(message,
                    // decoded payload, 400).
                    val statusCode = result.statusCode.code
                    val apiResult =
                        ApiResult.FailResult(message, socialMediaResponse, statusCode)
                    // The raw response is passed with the result so the failure handler can see
                    // the reply as received.
                    val jsonString = result.raw

                    api.handleFailure(apiResult, jsonString)
                    cancellableContinuation.resume(apiResult)
                }

                // This branch covers failures that produced no HTTP reply, so there is no status
                // code or body to report.
                if (result is ApiResponse.Failure.Exception) {
                    val throwable = result.throwable
                    val message = result.message()

                    val apiResult = ApiResult.ExceptionResult(throwable, message)
                    api.applyException(apiResult)
                    cancellableContinuation.resume(apiResult)
                }
            } catch (e: Exception) {
                // The error body could not be read; report the failure without a payload
                if (result is ApiResponse.Failure.Error) {
                    // Builds the same result as the error branch but with a null payload. For
                    // example, a 500 reply with a non-JSON body still reaches the caller as
                    // FailResult(message, null, 500).
                    val message = result.message()

                    val statusCode = result.statusCode.code
                    val apiResult = ApiResult.FailResult(message, null, statusCode)
                    val jsonString = result.raw

                    api.handleFailure(apiResult, jsonString)
                    cancellableContinuation.resume(apiResult)
                }
            }
        }
    }

    /**
     * The provider name is lowercased before sending, so "Example" goes out as "example"; code is
     * sent as the subscriber number.
     */
    override suspend fun confirmAccount(account: SocialMediaAccount, code: String): ApiResult<*> {
        val result = withContext(coroutineDispatcher) {
            service.confirmAccount(providerName = account.providerName.lowercase(), subscriberNumber = code).toApiResponse()
        }
        return suspendCancellableCoroutine { cancellableContinuation ->
            try {
                if (result is ApiResponse.Success) {
                    val apiResult = result.map(SuccessMapper)
                    cancellableContinuation.resume(apiResult)
                }

                val json = JsonHolder.DefaultJson.json
                // Error bodies for confirmation decode into SocialMediaConfirm; otherwise the
                // branch order matches getAccountStatus.
                val socialMediaConfirm = if (result is ApiResponse.Failure.Error) {
                    result.errorBody?.string()?.let {
                        json.decodeFromString<SocialMediaConfirm?>(it)
                    }
                } else {
                    null
                }

                if (result is ApiResponse.Failure.Error) {
                    val message = result.message()

                    val statusCode = result.statusCode.code
                    val apiResult =
                        ApiResult.FailResult(message, socialMediaConfirm, statusCode)
                    val jsonString = result.raw

                    // The failure is handed to the shared handler before the caller resumes with
                    // it.
                    api.handleFailure(apiResult, jsonString)
                    cancellableContinuation.resume(apiResult)
                }

                if (result is ApiResponse.Failure.Exception) {
                    val throwable = result.throwable
                    val message = result.message()

                    val apiResult = ApiResult.ExceptionResult(throwable, message)
                    api.applyException(apiResult)
                    cancellableContinuation.resume(apiResult)
                }
            } catch (e: Exception) {
                // The error body could not be read; report the failure without a payload
                if (result is ApiResponse.Failure.Error) {
                    // Reached when reading or decoding the confirmation error body throws; the
                    // status code is still kept.
                    val message = result.message()

                    val statusCode = result.statusCode.code
                    val apiResult = ApiResult.FailResult(message, null, statusCode)
                    val jsonString = result.raw

                    api.handleFailure(apiResult, jsonString)
                    cancellableContinuation.resume(apiResult)
                }
            }
        }
    }

    /**
     * Lowercases the provider name the same way as confirmAccount and sends code as the subscriber
     * number.
     */
    override suspend fun unlinkAccount(account: SocialMediaAccount, code: String): ApiResult<*> {
        val result = withContext(coroutineDispatcher) {
            service.unlinkAccount(providerName = account.providerName.lowercase(), subscriberNumber = code).toApiResponse()
        }
        return suspendCancellableCoroutine { cancellableContinuation ->
            try {
                if (result is ApiResponse.Success) {
                    val apiResult = result.map(SuccessMapper)
                    cancellableContinuation.resume(apiResult)
                }

                val json = JsonHolder.DefaultJson.json
                // Error bodies for unlinking decode into SocialMediaUnlink.
                val socialMediaUnlink = if (result is ApiResponse.Failure.Error) {
                    result.errorBody?.string()?.let {
                        json.decodeFromString<SocialMediaUnlink?>(it)
                    }
                } else {
                    null
                }

                if (result is ApiResponse.Failure.Error) {
                    val message = result.message()

                    val statusCode = result.statusCode.code
                    val apiResult =
                        ApiResult.FailResult(message, socialMediaUnlink, statusCode)
                    val jsonString = result.raw

                    // Same order as the other methods: first the handler sees the result and the
                    // raw response, then the caller resumes.
                    api.handleFailure(apiResult, jsonString)
                    cancellableContinuation.resume(apiResult)
                }

                if (result is ApiResponse.Failure.Exception) {
                    val throwable = result.throwable
                    val message = result.message()

                    // The throwable and its message are kept together so the exception handler and
                    // the caller see the same cause.
                    val apiResult = ApiResult.ExceptionResult(throwable, message)
                    api.applyException(apiResult)
                    cancellableContinuation.resume(apiResult)
                }
            } catch (e: Exception) {
                // The error body could not be read; report the failure without a payload
                if (result is ApiResponse.Failure.Error) {
                    // A body that cannot be decoded still gives the caller the message and status
                    // code, with no payload.
                    val message = result.message()

                    val statusCode = result.statusCode.code
                    val apiResult = ApiResult.FailResult(message, null, statusCode)
                    val jsonString = result.raw

                    api.handleFailure(apiResult, jsonString)
                    cancellableContinuation.resume(apiResult)
                }
            }
        }
    }

}

/*
 * Sets or reads the credit file lock through the EPS credit service and turns each Sandwich
 * ApiResponse into an ApiResult. Each method runs the service call on the injected dispatcher and
 * then suspends in suspendCancellableCoroutine. It resumes with a result chosen by the response
 * type: a success mapped through SuccessMapper, an HTTP error turned into a FailResult with the
 * decoded error body and status code, or an exception wrapped in an ExceptionResult. Failures go
 * through handleFailure or applyException before the caller is resumed.
 */
package credit.lock

import app.result.toApiResponse
import api.ApiResult
import api.SuccessMapper
import api.applyException
import api.handleFailure
import com.zalmeto.epsintegration.services.credit.EPSCreditService
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockResponse
import com.zalmeto.epsintegration.services.credit.models.lockUnlock.LockUnlockStatusResponse
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import com.skydoves.sandwich.message
import com.skydoves.sandwich.retrofit.errorBody
import com.skydoves.sandwich.retrofit.raw
import com.skydoves.sandwich.retrofit.statusCode
import credit.CreditLockDataSource
import json.JsonHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

class CreditLockRepository(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val service: EPSCreditService
) : CreditLockDataSource {

    override suspend fun setCreditLock(isLock: Boolean): ApiResult<*> {
        // Maps the flag to the lock-status string sent to the service: true selects the lock value
        // and false the unlock value.
        val stringLock = if (isLock)
            "CreditLockExperian"
        else
            "CreditUnlockExperian"

        // Both the call and its conversion to ApiResponse run on the injected dispatcher, so the
        // block below only inspects a finished result.
        val result = withContext(coroutineDispatcher) { service.setFileLock(lockStatus = stringLock).toApiResponse() }

        return suspendCancellableCoroutine { response ->
            try {
                // A success resumes here and then matches none of the later checks, because each
                // one tests for a failure type, so resume runs once.
                if (result is ApiResponse.Success) {
                    response.resume(result.map(SuccessMapper))
                }

                val json = JsonHolder.json
                // The error body is decoded only for HTTP errors; a missing body leaves the parsed
                // response null, and a body that cannot be decoded throws into the catch below.
                val lockUnlockResponse = if (result is ApiResponse.Failure.Error) {
                    result.errorBody?.string()?.let {
                        json.decodeFromString<LockUnlockResponse?>(it)
                    }
                } else {
                    null
                }
                if (result is ApiResponse.Failure.Error) {
                    val failResult = ApiResult.FailResult(
                        result.message(),
                        lockUnlockResponse,
                        result.statusCode.code
                    )
                    // handleFailure receives the raw HTTP response along with the result before
                    // the caller is resumed with it.
                    handleFailure(failResult, result.raw)
                    response.resume(failResult)
                }
                if (result is ApiResponse.Failure.Exception) {
                    val exceptionResult = ApiResult.ExceptionResult(result.throwable, result.message())
                    applyException(exceptionResult)
                    response.resume(exceptionResult)
                }
            } catch (ex: Exception) {
                // If decoding the error body threw, the same FailResult is built without the
                // parsed body, keeping the message and status code.
                if (result is ApiResponse.Failure.Error) {
                    val failResult = ApiResult.FailResult(result.message(), null, result.statusCode.code)
                    handleFailure(failResult, result.raw)
                    response.resume(failResult)
                }
            }
        }
    }

    /**
     * Retrieves the credit lock status.
     */

    override suspend fun getLockStatus(): ApiResult<*> {

        val result = withContext(coroutineDispatcher) { service.getLockStatus().toApiResponse() }

        return suspendCancellableCoroutine { response ->
            try {
                if (result is ApiResponse.Success) {
                    response.resume(result.map(SuccessMapper))
                }

                val json = JsonHolder.json
                // Follows the same flow as setCreditLock, except that the error body is decoded as
                // LockUnlockStatusResponse.
                val lockUnlockResponse = if (result is ApiResponse.Failure.Error) {
                    result.errorBody?.string()?.let {
                        json.decodeFromString<LockUnlockStatusResponse?>(it)
                    }
                } else {
                    null
                }
                if (result is ApiResponse.Failure.Error) {
                    val failResult = ApiResult.FailResult(
                        result.message(),
                        lockUnlockResponse,
                        result.statusCode.code
                    )
                    handleFailure(failResult, result.raw)
                    response.resume(failResult)
                }
                if (result is ApiResponse.Failure.Exception) {
                    val exceptionResult = ApiResult.ExceptionResult(result.throwable, result.message())
                    applyException(exceptionResult)
                    response.resume(exceptionResult)
                }
            } catch (ex: Exception) {
                if (result is ApiResponse.Failure.Error) {
                    val failResult = ApiResult.FailResult(result.message(), null, result.statusCode.code)
                    handleFailure(failResult, result.raw)
                    response.resume(failResult)
                }
            }
        }
    }
}

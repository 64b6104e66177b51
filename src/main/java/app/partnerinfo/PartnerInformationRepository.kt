/*
 * Turns calls to the internal partner-information service for terms and for the privacy policy
 * into `ApiResult` values. Each fetch reads the current auth token from the `AppContext` singleton
 * and calls the service once. It then sorts the returned `Result` by case inside
 * `suspendCancellableCoroutine`. A success goes through a mapper that reads the status code from
 * the `Response` tag. A value failure becomes a `FailResult` with the decoded error body, and a
 * throwable failure becomes an `ExceptionResult`. Both fetches follow the same steps and differ
 * only in the model type and the mapper.
 */
package app.partnerinfo

import api.ApiResult
import api.ApiResult.ExceptionResult
import api.ApiResult.FailResult
import api.applyException
import api.handleFailure
import app.auth2.AuthTokens
import app.result.Result
import app.result.map
import app.result.errorString
import app.result.valueString
import com.zalmeto.internal.services.partnerinformation.InternalPartnerInformationService
import com.zalmeto.internal.services.partnerinformation.models.PrivacyPolicy
import com.zalmeto.internal.services.partnerinformation.models.Terms
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import model.lookup.ModeResolver
import network.request.AppContext
import retrofit2.Response
import json.JsonHolder.DefaultJson

/**
 * [PartnerInfoSource] backed by [InternalPartnerInformationService]; every call runs on
 * [ioDispatcher]. A success is mapped with its success mapper; on failure the error body is
 * decoded with `DefaultJson` and the result goes through [handleFailure] or [applyException].
 */
class PartnerInformationRepository(
    private val service: InternalPartnerInformationService,
    private val ioDispatcher: CoroutineDispatcher,
) : PartnerInfoSource {

    /**
     * Whatever value is passed to `continuation.resume` becomes the value returned from
     * `withContext`, so the caller suspends until one branch below resumes.
     */
    override suspend fun fetchTerms(): ApiResult<Terms> = withContext(ioDispatcher) {
        // The token is read fresh from `tokenState` on each call, so a refreshed token applies on
        // the next fetch. The service call finishes before the continuation block starts.
        val auth = service.getTerms(
            AuthTokens.toRequestValue(AuthTokens.requireNotBlank(AppContext.getInstance().tokenState.value))
        )
        // The block runs synchronously on the dispatcher thread. Every resume below happens inside
        // it, with no callback registered.
        suspendCancellableCoroutine<ApiResult<Terms>> { continuation ->
            try {
                // `TermsSuccessMapper` takes its status code from the success tag. If that tag is
                // not a `Response`, its `IllegalArgumentException` goes to the catch below, which
                // acts only on a `ValueFailure`.
                if (auth is Result.Success) {
                    continuation.resume(auth.map(TermsSuccessMapper))
                }
                val json = DefaultJson.json()
                // The error body is decoded only for a `ValueFailure`; every other case gets null.
                // If the `Response` has no error body, `errorBody()` yields null and so does
                // `error`.
                val error = if (auth is Result.Failure.ValueFailure) {
                    val payload = auth.value as? Response<*>
                        ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                    // The raw error body text is parsed as a `Terms` model with `DefaultJson`. A
                    // parse exception skips the rest of the `try` and builds the fallback failure
                    // in the catch.
                    payload.errorBody()?.string()?.let { json.decodeFromString<Terms?>(it) }
                } else {
                    null
                }

                // The status code comes from ModeResolver on the same Response. handleFailure
                // receives both the built FailResult and the payload's raw() value.
                if (auth is Result.Failure.ValueFailure) {
                    // A `FailResult` carries three things: the failure's string form, the decoded
                    // body (possibly null) and the HTTP code that `ModeResolver` reads from the
                    // same `Response`.
                    continuation.resume(
                        FailResult(
                            auth.valueString(),
                            error,
                            ModeResolver.from(
                                auth.value as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                            ).code
                        ).also {
                            // `also` runs `handleFailure` before `resume`, so the failure's side
                            // effects happen before the caller gets the result.
                            handleFailure(
                                it,
                                (auth.value as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw()
                            )
                        }
                    )
                }
                // A throwable failure has no `Response` and so no status code. `applyException`
                // sees the `ExceptionResult` before it is handed back.
                if (auth is Result.Failure.ThrowableFailure) {
                    continuation.resume(
                        ExceptionResult(auth.throwable, auth.errorString()).also {
                            applyException(it)
                        }
                    )
                }
            } catch (e: Exception) {
                // This catch branch is reached when decoding the error body throws. It rebuilds
                // the same failure with a null error body, so the caller still gets the status
                // code and `handleFailure` still runs.
                if (auth is Result.Failure.ValueFailure) {
                    continuation.resume(
                        FailResult(
                            auth.valueString(),
                            null,
                            ModeResolver.from(
                                auth.value as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                            ).code
                        ).also {
                            handleFailure(
                                it,
                                (auth.value as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw()
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Follows the same steps as `fetchTerms`, with `PrivacyPolicy` as the model type and
     * `PrivacyPolicySuccessMapper` for successes.
     */
    override suspend fun fetchPrivacyPolicy(): ApiResult<PrivacyPolicy> = withContext(ioDispatcher) {
        val auth = service.getPrivacyPolicy(
            AuthTokens.toRequestValue(AuthTokens.requireNotBlank(AppContext.getInstance().tokenState.value))
        )
        // Resumed synchronously inside the block, as in the terms fetch.
        suspendCancellableCoroutine<ApiResult<PrivacyPolicy>> { continuation ->
            try {
                if (auth is Result.Success) {
                    // `PrivacyPolicySuccessMapper` throws if the success tag is not a `Response`.
                    // That exception reaches the catch, which resumes only for a `ValueFailure`.
                    continuation.resume(auth.map(PrivacyPolicySuccessMapper))
                }
                val json = DefaultJson.json()
                val error = if (auth is Result.Failure.ValueFailure) {
                    val payload = auth.value as? Response<*>
                        ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                    // The error body is parsed as a `PrivacyPolicy`. A parse exception leads to
                    // the catch fallback, which has a null error field.
                    payload.errorBody()?.string()?.let { json.decodeFromString<PrivacyPolicy?>(it) }
                } else {
                    null
                }

                // The status code and the raw response both come from the same `Response` payload.
                if (auth is Result.Failure.ValueFailure) {
                    continuation.resume(
                        FailResult(
                            auth.valueString(),
                            error,
                            ModeResolver.from(
                                auth.value as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                            ).code
                        ).also {
                            handleFailure(
                                it,
                                (auth.value as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw()
                            )
                        }
                    )
                }
                // `applyException` runs on the `ExceptionResult` before it is resumed.
                if (auth is Result.Failure.ThrowableFailure) {
                    continuation.resume(
                        ExceptionResult(auth.throwable, auth.errorString()).also {
                            applyException(it)
                        }
                    )
                }
            } catch (e: Exception) {
                // This is the fallback when the error body cannot be read or decoded. It keeps the
                // status code and the `handleFailure` call but drops the decoded body.
                if (auth is Result.Failure.ValueFailure) {
                    continuation.resume(
                        FailResult(
                            auth.valueString(),
                            null,
                            ModeResolver.from(
                                auth.value as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                            ).code
                        ).also {
                            handleFailure(
                                it,
                                (auth.value as? Response<*>
                                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")).raw()
                            )
                        }
                    )
                }
            }
        }
    }
}

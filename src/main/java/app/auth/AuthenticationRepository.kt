/*
 * Logs in against the internal authentication service on the injected dispatcher and converts its
 * Result into an ApiResult. Whenever a login yields a user token, the same token is written to
 * AppContext.instance and to TokenStore before the result is built. The token can come from a
 * success body, or from a failure body whose status resolves to Found. The steps run in sequence
 * over one mutable apiResult, and each step overwrites the default only for the Result shape it
 * matches.
 */
package app.auth

import api.ApiResult
import api.ApiResult.ExceptionResult
import api.ApiResult.FailResult
import api.ApiResult.SuccessResult
import json.JsonHolder
import app.result.ApiResponseUtils
import app.result.Result
import com.skydoves.sandwich.StatusCode as LookupResult
import com.zalmeto.internal.services.authentication.InternalAuthenticationService
import com.zalmeto.internal.services.authentication.models.EPSCredential
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import model.lookup.ModeResolver
import network.request.AppContext
import retrofit2.Response
import security.TokenStore

/**
 * Concrete access to our internal Authentication API.
 *
 * @property ioDispatcher The [CoroutineDispatcher] the login call runs on.
 */
class AuthenticationRepository(
    private val service: InternalAuthenticationService,
    private val ioDispatcher: CoroutineDispatcher
) : AuthenticationClient {

    /** @inheritdoc */
    override suspend fun loginWithCredentials(
        loginToken: String,
        credential: EPSCredential
    ): ApiResult<EPSLoginResponse> = withContext(ioDispatcher) {

        val result: Result<EPSLoginResponse> = service.login(credential, loginToken)

        // This fallback is returned unchanged for a ValueFailure whose body is missing or cannot
        // be decoded, and for any Result that none of the branches below match.
        var apiResult: ApiResult<EPSLoginResponse> =
            ExceptionResult(Throwable("Something went wrong"), "Something went wrong")

        //Handling the Result.Success
        if (result is Result.Success) {
            // successData can be null, or carry no token; in either case nothing is stored, but a
            // SuccessResult is still built.
            ApiResponseUtils.successData(result)?.userToken?.let {
                AppContext.instance.setUserToken(it)
                TokenStore.save(it)
            }

            // The status code comes from the tag; a success whose tag is not a Response
            // throws instead of returning.
            apiResult = SuccessResult(
                result.data,
                ModeResolver.fromValue(
                    result.tag as? Response<*>
                        ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")
                ).code
            )
        }

        val json = JsonHolder.json

        //Handling a Result.Failure.ValueFailure
        val failureResponse = when (result) {
            is Result.Failure.ValueFailure -> {
                // A payload that is not a Response throws, and the exception propagates out of
                // withContext to the caller.
                val errorPayload = result.value as? Response<*>
                    ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                //first i try to deserialize the payload to extract the data
                errorPayload.errorBody()?.string()?. let{
                    // A malformed body decodes to null and is treated like a missing body.
                    try {
                        // Decoding as a nullable type means a body holding JSON null also yields
                        // null here, so it skips the branch below.
                        json.decodeFromString<EPSLoginResponse?>(it)
                    } catch (e: SerializationException) {
                        null
                    }
                }
            }
            else -> null
        }

        //if the error payload could be deserialized
        if (result is Result.Failure.ValueFailure && failureResponse != null) {
            // The payload is cast again because the smart cast inside the when above does not
            // carry over to this block.
            val errorPayload = result.value as? Response<*>
                ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
            // Only a Found status with a token counts as a login; for example, Found without a
            // token, or any other status with a token, goes to FailResult.
            if (ModeResolver.fromValue(errorPayload) == LookupResult.Found && failureResponse.userToken != null) {
                AppContext.instance.setUserToken(failureResponse.userToken)
                TokenStore.save(failureResponse.userToken)

                // The decoded error body becomes the success data, paired with the failure's own
                // status code.
                apiResult = SuccessResult(
                    failureResponse,
                    ModeResolver.fromValue(
                        result.value as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                    ).code
                )
            } else {
                // The server's error message and the decoded body are kept together, so callers
                // can inspect both.
                apiResult = FailResult(
                    message = ApiResponseUtils.errorMessage(result),
                    errorBody = failureResponse,
                    statusCode = ModeResolver.fromValue(
                        result.value as? Response<*>
                            ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")
                    ).code
                )
            }
        }

        //Handling a Result.Failure.ThrowableFailure
        if (result is Result.Failure.ThrowableFailure) {
            // Neither earlier block matches a ThrowableFailure, because failureResponse is null
            // for it, so only this step sets its result.
            apiResult = ExceptionResult(
                throwable = result.throwable,
                message = ApiResponseUtils.throwableMessage(result)
            )
        }

        apiResult
    }
}

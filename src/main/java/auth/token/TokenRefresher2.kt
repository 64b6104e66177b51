/*
 * Exchanges a refresh token for a new login response through the internal refresh service, running
 * the call on the injected IO dispatcher. The service Result is turned into an ApiResult by checks
 * on its type: Success, ValueFailure with a decodable error body, and ThrowableFailure. On
 * success, and on a Found-status error body that carries both tokens, the user token is saved to
 * app storage and then broadcast to other apps. The private helpers at the end pull the Retrofit
 * Response out of a Success tag or a ValueFailure value, and throw IllegalArgumentException when
 * it holds anything else.
 */
package auth.token

import api.ApiResult
import app.auth2.AuthTokens
import app.response.getValue
import app.result.ApiResponseUtils
import app.result.Result
import com.skydoves.sandwich.StatusCode as Status
import auth.broadcast.AccessTokenBroadcaster
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse
import com.zalmeto.internal.services.internalRefresh.InternalLocalRefreshService
import com.zalmeto.networking.models.EPSRefreshToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import network.request.AppContext
import retrofit2.Response

class TokenRefresher2(
    private val refreshService: InternalLocalRefreshService,
    private val ioDispatcher: CoroutineDispatcher,
): TokenRefresher {
    override suspend fun refreshToken(token: EPSRefreshToken): ApiResult<EPSLoginResponse> {
        return withContext(ioDispatcher) {
            val internalResponse = refreshService.refresh(
                value = AuthTokens.bearer(AuthTokens.requireNotBlank(token.value))
            )
            // This default is returned unchanged when no branch below replaces it, for example for
            // a ValueFailure whose error body is missing, malformed or JSON null.
            var authRepoResponse: ApiResult<EPSLoginResponse> = ApiResult.SuccessResult(
                data = null,
                statusCode = Status.Found.code,
            )

            if (internalResponse is Result.Success) {
                val tokenPayload = internalResponse.data
                // A null userToken skips saving and broadcasting, but the success result is still
                // built.
                tokenPayload.userToken?.let {
                    // Save only the userToken.
                    AppContext.appStorage.saveAuthToken(it)
                    AccessTokenBroadcaster.broadcastAccessTokenToOtherApps(it)
                }
                // The status code is taken from the Retrofit Response in the success tag, and
                // requireTag throws if the tag is not a Response.
                authRepoResponse = ApiResult.SuccessResult(
                    data = internalResponse.data,
                    statusCode = getValue(internalResponse.requireTag()).code,
                )
            }

            val parsedDataJson: EPSLoginResponse? = if (internalResponse is Result.Failure.ValueFailure) {
                // The error body can be read only once. A JSON null or a malformed body yields null.
                internalResponse.requirePayload().errorBody()?.string()?.let {
                    try {
                        Json.decodeFromString(
                            deserializer = EPSLoginResponse.serializer().nullable,
                            string = it,
                        )
                    } catch (e: SerializationException) {
                        null
                    }
                }
            } else {
                // Success and ThrowableFailure results have no error body to decode.
                null
            }

            if (internalResponse is Result.Failure.ValueFailure && parsedDataJson != null) {
                // An error response counts as a success only when its status is Found and both
                // refreshToken and userToken were decoded. Any other status, or a missing token,
                // gives a FailResult with the decoded body attached.
                authRepoResponse = if (
                    getValue(internalResponse.requirePayload()) == Status.Found &&
                    parsedDataJson.refreshToken != null &&
                    parsedDataJson.userToken != null
                ) {
                    // Persist only the userToken when present.
                    AppContext.appStorage.saveAuthToken(parsedDataJson.userToken)
                    // The token is saved before it is broadcast, in the same order as the Success
                    // path.
                    AccessTokenBroadcaster.broadcastAccessTokenToOtherApps(parsedDataJson.userToken)

                    ApiResult.SuccessResult(
                        data = parsedDataJson,
                        statusCode = getValue(internalResponse.requirePayload()).code,
                    )
                } else {
                    ApiResult.FailResult(
                        message =  ApiResponseUtils.message(internalResponse),
                        errorBody = parsedDataJson,
                        statusCode = getValue(internalResponse.requirePayload()).code,
                    )
                }
            }

            if (internalResponse is Result.Failure.ThrowableFailure) {
                // A thrown failure replaces the default, and nothing from a response body is used
                // on this path.
                authRepoResponse = ApiResult.ExceptionResult(internalResponse.throwable, null)
            }

            // The checks above test distinct Result types, so at most one of them replaces the
            // default.
            authRepoResponse
        }
    }
}

// The Retrofit response travels in the success tag.
private fun Result.Success<*>.requireTag(): Response<*> =
    tag as? Response<*>
        ?: throw IllegalArgumentException("You can access the `tag` only for the encapsulated ApiResponse.Success<T> using the Response class.")

// The Retrofit response travels in the error payload.
private fun Result.Failure.ValueFailure.requirePayload(): Response<*> =
    value as? Response<*>
        ?: throw IllegalArgumentException("You can access the `payload` only for the encapsulated ApiResponse.Failure.Error using the Response class.")

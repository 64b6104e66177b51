/*
 * Sends a refresh token to the refresh endpoint as a POST. On success it writes the returned user
 * token into the shared app context. It then passes the result and error to an optional listener.
 */
package com.zalmeto.epsintegration.services.refresh

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.refresh.models.RefreshResponse
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.models.EPSRefreshToken
import network.request.AppContext
import java.io.Serializable
import auth.AuthenticatedRequest as UserRepository

public class RefreshService : EPSService, Serializable {

    override val TAG = RefreshService.TAG

    companion object {
        /**
         * The instance TAG reads this shared value, so every RefreshService reports the same name.
         */
        public val TAG: String = RefreshService::class.java.canonicalName
    }

    public fun refresh(token: EPSRefreshToken, listener: RefreshListener<RefreshResponse>? = null) {
        val api = AppContext.instance().post(Operations.Refresh.value)

        val userRepository = UserRepository(api)

        // The raw token string goes to withRefreshToken, and RefreshResponse.Deserializer parses
        // the body. The stored token changes only when a result is present, so an error leaves the
        // old token in place.
        userRepository.withRefreshToken(token.value).execute(RefreshResponse.Deserializer()) { request, response, result ->
            // Keep the stored user token in sync with the refreshed one
            result.component1()?.let { r ->
                AppContext.instance().updateUserToken(r.userToken)
            }

            // This runs after the token update, so the listener is notified only once the new
            // token has been stored. Without a listener, the refresh still updates the stored
            // token.
            listener?.onCompletion(result.component1(), result.component2())
        }
    }

    // region - Internal Models

    enum class Operations(public val value: String) {
        Refresh("/app/login/refresh")
    }

    public interface RefreshListener<T> {
        public fun onCompletion(result: T?, error: EPSError?)
    }

    // endregion
}

/*
 * Refreshes a login by sending the refresh token to the login refresh endpoint through the shared
 * app client. Any user token in the decoded EPSLoginResponse is stored in that client before the
 * optional listener receives the response and error.
 */
package com.zalmeto.internal.services.internalRefresh

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.models.EPSRefreshToken

import network.request.AppContext
import network.RequestFactory

import auth.AuthenticatedRequest as RequestBuilder

import java.io.Serializable

class InternalRefreshService : EPSService, Serializable {
    enum class Operations(val value: String) {
        /**
         * The path carries the verbose flag in its own query string, matching the default in the
         * Retrofit interface.
         */
        Refresh("/app/login/refresh?verbose=true");
    }

    fun interface RefreshListener {
        fun onCompletion(response: EPSLoginResponse?, error: EPSError?)
    }

    companion object {
        val TAG = InternalRefreshService::class.java.canonicalName
    }

    override val TAG: String
        get() = InternalRefreshService.TAG

    fun refresh(token: EPSRefreshToken, listener: RefreshListener? = null) {
        val request = RequestFactory.create(
            context = AppContext.client(),
            endPoint = Operations.Refresh.value
        )
        RequestBuilder(request)
            .withToken(token.value)
            .execute(EPSLoginResponse.Deserializer()) { candidate, deserializationInput, epsResult ->
                // Update the stored user token
                epsResult.component1()?.userToken?.also { userToken ->
                    AppContext.client().setUserToken(userToken)
                }
                // The listener runs after the token update, so a listener that reads the client's
                // user token already sees any token this response returned.
                listener?.onCompletion(epsResult.component1(), epsResult.component2())
            }
    }

}

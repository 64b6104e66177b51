/*
 * Builds a login request on an IO coroutine, then executes it once that coroutine has finished and
 * reports the outcome through an AuthenticationListener. The request lives in a local variable
 * that is written inside the launched job and read only in invokeOnCompletion. If building the
 * request fails, the variable stays null, so nothing is executed and the listener is never called.
 * On a decoded response, the user token is stored in the shared AppContext before the listener
 * runs.
 */
package com.zalmeto.internal.services.authentication

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.internal.services.authentication.models.EPSCredential
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse
import com.github.kittinunf.fuel.core.Response
import com.zalmeto.networking.core.EPSError
import java.io.Serializable
import network.request.AppContext
import com.github.kittinunf.fuel.core.Request
import auth.withBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AuthenticationService(private val partnerRTN: String) : EPSService, Serializable {

    private enum class Endpoint(val path: String) {
        Login(path = "/app/login/v2"),
        Logout(path = "/logout")
    }

    override val TAG: String = Companion.TAG

    companion object {
        val TAG: String = AuthenticationService::class.java.canonicalName
    }

    /**
     * Holds the query parameters for the login request, a single RTN pair taken from the
     * constructor value.
     */
    private fun partnerParams() = listOf("RTN" to partnerRTN)

    fun login(
        credential: EPSCredential,
        listener: AuthenticationListener<EPSLoginResponse?>? = null
    ) {
        // Each login call gets its own scope, and SupervisorJob keeps a failed child from
        // cancelling the scope, so the later Main launch can still run.
        val scope = CoroutineScope(SupervisorJob())
        var request: auth.AuthenticatedRequest? = null

        scope.launch(Dispatchers.IO) {
            // Attaches the credential body to the Login request, which already carries the partner
            // parameters.
            request = withBody(
                AppContext.shared()
                    .request(Endpoint.Login.path, partnerParams()),
                credential.body()
            )
        }.invokeOnCompletion {
            // invokeOnCompletion runs after the IO job ends, whether it completes or throws, so
            // the request is read only after any assignment has happened.
            request?.execute(EPSLoginResponse.Deserializer()) { _, response, result ->
                if (result.component1() == null) {
                    // Without a decoded value, fall back to deserializing the raw response content
                    if (response.data.isEmpty()) {
                        listener?.onCompletion(response, null, result.component2())
                    } else {
                        // A null result.component1() with non-empty content is decoded again from the raw
                        // response, and result.component2() is still passed along with it.
                        val loginResponse = EPSLoginResponse.Deserializer().deserialize(response)
                        // Only this path hands the callback to launch; the other two paths call the
                        // listener directly inside the execute callback.
                        scope.launch(Dispatchers.Main) {
                            listener?.onCompletion(response, loginResponse, result.component2())
                        }
                    }
                    // Returning here skips the token update, so neither fallback path stores a
                    // user token.
                    return@execute
                }
                // The token is updated only when the decoded response and its userToken are both
                // non-null, and this happens before the listener is called.
                result.component1()?.userToken?.let { AppContext.shared().updateUserToken(it) }
                listener?.onCompletion(response, result.component1(), result.component2())
            }
        }
    }

    interface AuthenticationListener<T> {
        fun onCompletion(
            response: Response,
            body: T?,
            error: EPSError?
        )
    }
}

/**
 * Lets callers pass a plain lambda, which is wrapped in a listener that forwards all three values
 * unchanged.
 */
fun AuthenticationService.login(
    credential: EPSCredential,
    completion: (Response, EPSLoginResponse?, EPSError?) -> Unit
) = login(
    credential,
    object : AuthenticationService.AuthenticationListener<EPSLoginResponse?> {
        override fun onCompletion(
            response: Response,
            body: EPSLoginResponse?,
            error: EPSError?
        ) {
            completion.invoke(response, body, error)
        }
    })

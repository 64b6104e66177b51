package com.zalmeto.internal.services.authentication

import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.internal.services.authentication.models.EPSCredential
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse
import com.zalmeto.networking.core.DeserializationInput
import com.zalmeto.networking.core.EPSError
import java.io.Serializable
import auth.withBody
import network.request.AppContext
import network.Request
import r9.L_2
import r9.Q0_2
import r9.Z_2
import r9.i_2

class AuthenticationService(private val partnerRTN: String) : EPSService, Serializable {

    private enum class Endpoint(val path: String) {
        Login(path = "/app/login/v2"),
        Logout(path = "/logout")
    }

    override val TAG: String = Companion.TAG

    companion object {
        val TAG: String = AuthenticationService::class.java.canonicalName
    }

    private fun partnerParams() = listOf("RTN" to partnerRTN)

    fun login(
        credential: EPSCredential,
        listener: AuthenticationListener<EPSLoginResponse?>? = null
    ) {
        val scope = L_2.a(Q0_2.b())
        var request: Request? = null

        i_2.d(scope, Z_2.b()) {
            request = withBody(
                AppContext.shared()
                    .request(Endpoint.Login.path, partnerParams()),
                credential.body()
            )
        }.t {
            // request stays null if the block above never assigned it; then nothing executes and
            // the listener is never called.
            request?.execute(EPSLoginResponse.Deserializer()) { _, response, result ->
                if (result.value == null) {
                    // Without a decoded value, fall back to deserializing the raw response content
                    if (response.content.isEmpty()) {
                        listener?.onCompletion(response, null, result.error)
                    } else {
                        // A null result.value with non-empty content is decoded again from the raw
                        // response, and result.error is still passed along with it.
                        val loginResponse = EPSLoginResponse.Deserializer().deserialize(response)
                        // Only this path hands the callback to i_2.d; the other two paths call the
                        // listener directly inside the execute callback.
                        i_2.d(scope, Z_2.c()) {
                            listener?.onCompletion(response, loginResponse, result.error)
                        }
                    }
                    // Skips the token update, so a token decoded on the fallback path is never
                    // stored.
                    return@execute
                }
                // The token is stored before the listener runs.
                result.value?.userToken?.let { AppContext.shared().updateUserToken(it) }
                listener?.onCompletion(response, result.value, result.error)
            }
        }
    }

    interface AuthenticationListener<T> {
        fun onCompletion(
            response: DeserializationInput,
            body: T?,
            error: EPSError?
        )
    }
}

fun AuthenticationService.login(
    credential: EPSCredential,
    completion: (DeserializationInput, EPSLoginResponse?, EPSError?) -> Unit
) = login(
    credential,
    object : AuthenticationService.AuthenticationListener<EPSLoginResponse?> {
        override fun onCompletion(
            response: DeserializationInput,
            body: EPSLoginResponse?,
            error: EPSError?
        ) {
            completion.invoke(response, body, error)
        }
    })

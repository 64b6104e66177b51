package app.auth

import api.ApiResult
import com.zalmeto.internal.services.authentication.models.EPSCredential
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse

/**
 * Login against the internal Authentication API.
 */
interface AuthenticationClient {
    /**
     * Logs in with [credential] for the partner [loginToken] (its RTN).
     */
    suspend fun loginWithCredentials(loginToken: String, credential: EPSCredential): ApiResult<EPSLoginResponse>
}

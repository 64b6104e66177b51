package account

import app.auth.AuthenticationClient
import com.zalmeto.internal.services.authentication.models.EPSCredential

/**
 * Forwards the login to the authentication client unchanged.
 */
class AccountRepositoryImpl(private val client: AuthenticationClient) : AccountRepository {
    override suspend fun login(credential: EPSCredential, rtn: String) = client.loginWithCredentials(rtn, credential)
}

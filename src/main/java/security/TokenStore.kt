package security

import com.zalmeto.networking.models.EPSUserToken
import network.request.AppContext

/**
 * Keeps the user token that a login returns where the EPS requests read it.
 */
object TokenStore {
    fun save(token: EPSUserToken) = AppContext.appStorage.saveAuthToken(token)
}

package network.auth

import api.toBearerHeader
import api.validateToken
import network.request.AppContext

/**
 * The Authorization header of the user's session, from the token AppContext holds.
 */
object AuthorizationProvider {
    fun authorizationHeader(): String = AppContext.instance.token.value.validateToken().toBearerHeader()
}

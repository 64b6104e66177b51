/*
 * Delegates token refresh to another refresher of the same interface and casts each result to
 * AuthToken before returning it.
 */
package auth.token2

import auth.token.TokenRefresher as TokenRefreshSource
import com.zalmeto.networking.models.EPSRefreshToken

class RefreshTokenAdapter(
    private val source: TokenRefreshSource
) : auth.token.TokenRefresher {
    override suspend fun refreshToken(token: EPSRefreshToken): AuthToken {
        return source.refreshToken(token) as AuthToken
    }
}

/*
 * Declares a Kotlin suspend-style refresh taking an EPSRefreshToken and a Continuation.
 */
package auth.token;

import kotlin.coroutines.Continuation;

import com.zalmeto.networking.models.EPSRefreshToken;

public interface TokenRefresher {

	Object refreshToken(EPSRefreshToken refreshToken, Continuation continuation);
}

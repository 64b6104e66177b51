package auth.token;

import Y8.d_2;

import com.zalmeto.networking.models.EPSRefreshToken;

public interface TokenRefresher {

	/**
	 * The result is typed Object, so callers must cast it.
	 */
	Object refreshToken(EPSRefreshToken refreshToken, d_2 continuation);
}

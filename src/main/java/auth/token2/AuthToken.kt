package auth.token2

import api.ApiResult
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse

/**
 * What a token refresh returns: the login response with the new tokens.
 */
typealias AuthToken = ApiResult<EPSLoginResponse>

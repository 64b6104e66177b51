package account

import api.ApiResult
import com.zalmeto.internal.services.authentication.models.EPSCredential
import com.zalmeto.internal.services.authentication.models.EPSLoginResponse

/**
 * The login as the screens make it.
 */
interface AccountRepository {
    suspend fun login(credential: EPSCredential, rtn: String): ApiResult<EPSLoginResponse>
}

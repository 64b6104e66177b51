package elements

import api.ApiResult
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount

/**
 * The user's social media accounts: their status, and linking or unlinking one.
 */
interface ElementService {
    suspend fun getAccounts(): ApiResult<*>

    suspend fun linkAccount(account: SocialMediaAccount, subscriberNumber: String): ApiResult<*>

    suspend fun unlinkAccount(account: SocialMediaAccount, subscriberNumber: String): ApiResult<*>
}

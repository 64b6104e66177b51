package app.socialmedia

import api.ApiResult
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount

/**
 * The EPS social media service: account status, and confirming or unlinking an account.
 */
interface SocialMediaDataSource {
    suspend fun getAccountStatus(): ApiResult<*>

    suspend fun confirmAccount(account: SocialMediaAccount, code: String): ApiResult<*>

    suspend fun unlinkAccount(account: SocialMediaAccount, code: String): ApiResult<*>
}

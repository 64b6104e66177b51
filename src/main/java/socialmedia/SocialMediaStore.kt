package socialmedia

import app.socialmedia.SocialMediaDataSource
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount

/**
 * Forwards each call to the social media repository; linking confirms the account with the
 * subscriber number.
 */
class SocialMediaStore(private val socialMedia: SocialMediaDataSource) : SocialMediaService2 {
    override suspend fun getAccounts() = socialMedia.getAccountStatus()

    override suspend fun linkAccount(account: SocialMediaAccount, subscriberNumber: String) =
        socialMedia.confirmAccount(account, subscriberNumber)

    override suspend fun unlinkAccount(account: SocialMediaAccount, subscriberNumber: String) =
        socialMedia.unlinkAccount(account, subscriberNumber)
}

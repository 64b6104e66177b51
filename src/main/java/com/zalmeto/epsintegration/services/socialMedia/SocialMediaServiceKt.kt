/*
 * Gives lambda-based versions of the three request methods of SocialMediaService. Each one wraps
 * the completion in an anonymous SocialMediaListener that forwards the result and error unchanged.
 * The JvmName makes them static methods on SocialMediaServiceKt for Java callers, with the service
 * as the first argument.
 */
@file:JvmName("SocialMediaServiceKt")

package com.zalmeto.epsintegration.services.socialMedia

import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaConfirm
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaResponse
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaUnlink
import com.zalmeto.networking.core.EPSError

fun SocialMediaService.getAccountStatus(completion: (account: SocialMediaResponse?, error: EPSError?) -> Unit) {
    // SocialMediaListener is not a fun interface, so a lambda cannot stand in for it. This call
    // therefore passes a listener object, which resolves to the member method instead of recursing
    // into this extension.
    getAccountStatus(object : SocialMediaService.SocialMediaListener<SocialMediaResponse> {
        override fun onCompletion(result: SocialMediaResponse?, error: EPSError?) {
            completion.invoke(result, error)
        }
    })
}

/**
 * For an unrecognized provider name the member confirm sends nothing, so completion is never
 * invoked. The same holds for unlink.
 */
fun SocialMediaService.confirm(account: SocialMediaAccount, subscriberNumber: String, completion: (account: SocialMediaConfirm?, error: EPSError?) -> Unit) {
    confirm(account, subscriberNumber, object : SocialMediaService.SocialMediaListener<SocialMediaConfirm> {
        override fun onCompletion(result: SocialMediaConfirm?, error: EPSError?) {
            completion.invoke(result, error)
        }
    })
}

fun SocialMediaService.unlink(account: SocialMediaAccount, subscriberNumber: String, completion: (account: SocialMediaUnlink?, error: EPSError?) -> Unit) {
    unlink(account, subscriberNumber, object : SocialMediaService.SocialMediaListener<SocialMediaUnlink> {
        override fun onCompletion(result: SocialMediaUnlink?, error: EPSError?) {
            completion.invoke(result, error)
        }
    })
}

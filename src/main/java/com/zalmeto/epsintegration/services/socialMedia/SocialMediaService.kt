/*
 * Wraps three backend social media calls: account status, confirm and unlink, plus opening a
 * provider URL in a browser. Each request method first checks the shared AppContext token, then
 * builds an operation path from the Operations enum and passes it to AppContext.instance.get. It
 * then sends an authenticated request with that token and hands the parsed model or error to the
 * optional SocialMediaListener. Confirm and unlink first lowercase the provider name, then append
 * it and the URL-encoded subscriber number as query parameters.
 */
package com.zalmeto.epsintegration.services.socialMedia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalmeto.epsintegration.services.EPSService
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaAccount
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaConfirm
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaResponse
import com.zalmeto.epsintegration.services.socialMedia.models.SocialMediaUnlink
import com.zalmeto.epsintegration.services.utils.ServiceExtensionsKt
import com.zalmeto.networking.core.EPSError
import com.zalmeto.networking.core.responseObject
import java.io.Serializable
import network.request.AppContext
import auth.AuthenticatedRequest as UserRepository

class SocialMediaService: EPSService, Serializable {

    /**
     * These are the request paths. The confirm and unlink paths end in provider_name=, so the
     * provider and subscriber number are appended to them as query text.
     */
    enum class Operations(val value: String) {
        CurrentStatus("/app/social-media/get-account-status"),
        UnlinkAccount("/app/social-media-confirmation/unlink?provider_name="),
        ConfirmAccount("/app/social-media-confirmation/confirm?provider_name=")
    }

    /**
     * Generic Request Handler Interface
     */
    interface SocialMediaListener<T> {
        fun onCompletion(result: T?, error: EPSError?)
    }

    /**
     * TAG
     */
    companion object {
        val TAG = SocialMediaService::class.java.canonicalName
    }
    override val TAG: String
        get() = Companion.TAG

    /**
     * Opens the provider's page in a browser; the calling activity gets the result with request code 1
     */
    fun optIn(context: Context, url: String, providerName: String) {

        // The context must be an Activity, because it is cast to one. The browser is started for
        // result with request code 1.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        (context as Activity).startActivityForResult(intent, 1)
    }

    /**
     * Get the Status for every Social Media Account
     */
    fun getAccountStatus(listener: SocialMediaListener<SocialMediaResponse>? = null) {

        // The token is checked before any request is built. If it is invalid, no request is made
        // and the listener gets a null result and an error wrapping Token Expired.
        if(ServiceExtensionsKt.isValid(AppContext.instance.token)) {
            val operation = AppContext.instance.get(Operations.CurrentStatus.value)
            val repository = UserRepository(operation)

            // The first and second components of the parsed result are passed on unchanged as the
            // value and the error.
            repository.authenticate(AppContext.instance.token).responseObject(SocialMediaResponse.Deserializer()) { _, _, result ->
                listener?.onCompletion(result.component1(), result.component2())
            }
        } else{
            listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
        }
    }

    /**
     * Confirm Account
     */
    fun confirm(account: SocialMediaAccount, subscriberNumber: String, listener: SocialMediaListener<SocialMediaConfirm>? = null) {
        var operation: String? = null
        // The number is encoded once here and shadows the parameter, so every branch appends the
        // encoded form. For example, +1 555 becomes %2B1%20555.
        val subscriberNumber = Uri.encode(subscriberNumber)

        // Lowercasing lets Facebook or FACEBOOK match. For example, Facebook with the number above
        // gives
        // /app/social-media-confirmation/confirm?provider_name=facebook&subscriberNumber=%2B1%20555.
        when(account.providerName.lowercase()){
            "twitter"-> operation = Operations.ConfirmAccount.value+"twitter&subscriberNumber="+subscriberNumber
            "instagram"-> operation = Operations.ConfirmAccount.value+"instagram&subscriberNumber="+subscriberNumber
            "facebook"-> operation = Operations.ConfirmAccount.value+"facebook&subscriberNumber="+subscriberNumber
            "linkedin"-> operation = Operations.ConfirmAccount.value+"linkedin&subscriberNumber="+subscriberNumber
        }
        // Any other provider leaves operation null. Then nothing is sent, the token is not checked
        // and the listener is never called.
        operation?.let {
            if (ServiceExtensionsKt.isValid(AppContext.instance.token)) {
                val requestData = AppContext.instance.get(it)
                val repository = UserRepository(requestData)

                repository.authenticate(AppContext.instance.token).responseObject(SocialMediaConfirm.Deserializer()
                ) { _, _, result ->
                    listener?.onCompletion(result.component1(), result.component2())
                }
            } else {
                listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
            }
        }
    }
    /**
     * Unlink Account
     */
    fun unlink(account: SocialMediaAccount, subscriberNumber: String, listener: SocialMediaListener<SocialMediaUnlink>? = null) {
        var operation: String? = null
        val subscriberNumber = Uri.encode(subscriberNumber)

        // Provider matching here is the same as in confirm, but the path is built on the unlink
        // endpoint.
        when(account.providerName.lowercase()){
            "twitter"-> operation = Operations.UnlinkAccount.value+"twitter&subscriberNumber="+subscriberNumber
            "instagram"-> operation = Operations.UnlinkAccount.value+"instagram&subscriberNumber="+subscriberNumber
            "facebook"-> operation = Operations.UnlinkAccount.value+"facebook&subscriberNumber="+subscriberNumber
            "linkedin"-> operation = Operations.UnlinkAccount.value+"linkedin&subscriberNumber="+subscriberNumber
        }
        // As in confirm, an unknown provider skips both the request and the listener.
        operation?.let {

            if(ServiceExtensionsKt.isValid(AppContext.instance.token)) {
                val requestData = AppContext.instance.get(it)
                val repository = UserRepository(requestData)

                repository.authenticate(AppContext.instance.token).responseObject(SocialMediaUnlink.Deserializer()
                ) { _, _, result ->
                    listener?.onCompletion(result.component1(), result.component2())
                }
            } else{
                listener?.onCompletion(null, EPSError.wrap(Exception("Token Expired")))
            }
        }
    }
}

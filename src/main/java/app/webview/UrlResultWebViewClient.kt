/*
 * Catches navigations to the portal address and turns them into a success or failure result for an
 * optional UrlResultListener instead of loading them; any other URL goes through
 * BaseWebViewClient.
 */
package app.webview

import android.webkit.WebView
import logging.Logger
import com.vellania.imc.webview.ImcWebViewNew

class UrlResultWebViewClient : BaseWebViewClient {

    constructor(iwvn: ImcWebViewNew?) : super(iwvn!!)

    private var listener2: UrlResultListener? = null

    fun setResultListener(listener: UrlResultListener) {
        listener2 = listener
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Logger.log("shouldOverrideUrlLoading() called with: url = $url")
        // Portal URLs are always consumed, even with neither marker; for example a URL ending in
        // ?status=201 gives onResult(true), and one containing errors gives onFailure.
        if (url.contains("https://portal.identity.example")) {
            if (url.contains("?status=201")) {
                Logger.log("Success url = {$url}")
                listener2?.onResult(true)
            } else if (url.contains("errors")) {
                listener2?.onFailure()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    interface UrlResultListener {
        fun onResult(success: Boolean)
        fun onFailure()
    }

}

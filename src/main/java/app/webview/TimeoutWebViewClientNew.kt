/*
 * Performs the same timeout check as TimeoutWebViewClient, but built on BaseWebViewClient, so load
 * errors and page events also reach the ImcWebViewNew listener. A navigation whose logout cause is
 * timeout notifies the listener set through setTimeoutListener, then continues to the base class,
 * where the view's own shouldOverrideUrl decides.
 */
package app.webview

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.webkit.WebView
import logging.Logger
import app.network.UriHelper
import app.network.UrlProcessor
import app.util.UrlHelper
import com.vellania.imc.webview.ImcWebViewNew

open class TimeoutWebViewClientNew : BaseWebViewClient {

    private val tracker: UriHelper = UrlProcessor()

    private var listener3: TimeoutListener? = null

    /**
     * The view must not be null, or the assertion throws during construction.
     */
    constructor(iwvn: ImcWebViewNew?, preferences: SharedPreferences?) : super(iwvn!!)

    fun setTimeoutListener(listener: TimeoutListener) {
        listener3 = listener
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.log("onPageFinished() << url = [$url]")
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Logging happens only for starts on the view's current url, yet super is called for every
        // start.
        if (url == view?.url) {
            Logger.log("onPageStarted() >> url = [$url]")
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Logger.log("shouldOverrideUrlLoading() called with: url = [$url]")
        val cause = UrlHelper.getLogoutCause(url)
        if (cause != null) {
            if (cause == "timeout") {
                listener3?.onTimeout(view, UrlHelper.getLogoutCause(url))
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    interface TimeoutListener {
        fun onTimeout(view: WebView, cause: String?)
    }
}

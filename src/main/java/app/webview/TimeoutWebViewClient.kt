/*
 * Watches navigations for a logout cause and notifies an optional TimeoutListener when that cause
 * is a timeout, otherwise leaving ImcWebViewClient behaviour unchanged apart from logging. The
 * listener can be set or cleared at any time through setOnTimeoutListener.
 */
package app.webview

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.webkit.WebView
import logging.Logger
import app.network.UriHelper
import app.network.UrlProcessor
import app.util.UrlHelper
import com.vellania.imc.api.SessionInterceptor
import com.vellania.imc.webview.ImcWebView

open class TimeoutWebViewClient(
    view: ImcWebView?, sharedPreferences: SharedPreferences, mInterceptor: SessionInterceptor
) : ImcWebViewClient(view!!, sharedPreferences, mInterceptor) {

    private val tracker: UriHelper = UrlProcessor()

    private var timeoutListener: TimeoutListener? = null

    fun setOnTimeoutListener(listener: TimeoutListener?) {
        timeoutListener = listener
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.log("onPageFinished() << url = [$url]")
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url == view?.url) {
            Logger.log("onPageStarted() >> url = [$url]")
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        Logger.log("shouldOverrideUrlLoading() called with: url = [$url]")
        val cause = UrlHelper.getLogoutCause(url)
        if (cause != null) {
            // Only the cause "timeout" fires the listener; other causes and URLs without one pass
            // straight to super, and every URL is still handed on.
            if (cause == "timeout") {
                timeoutListener?.onTimeout(view, UrlHelper.getLogoutCause(url))
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    interface TimeoutListener {
        fun onTimeout(view: WebView, cause: String?)
    }
}

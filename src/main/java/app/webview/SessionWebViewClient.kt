/*
 * Adds an optional ContactView callback on top of ImcWebViewClient: it hides the callback's
 * progress when a page finishes and tells the callback to finish when the terms acceptance URL is
 * requested, logging each start, finish and override.
 */
package app.webview

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.webkit.WebView
import logging.Logger
import com.vellania.imc.api.SessionInterceptor
import com.vellania.imc.webview.ImcWebView
import enrollment.view.ContactView

class SessionWebViewClient : ImcWebViewClient {

    private var callback: ContactView? = null

    constructor(
        view: ImcWebView, sharedPreferences: SharedPreferences, mInterceptor: SessionInterceptor
    ) : super(view, sharedPreferences, mInterceptor)

    fun setContactCallback(callback: ContactView?) {
        this.callback = callback
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        callback?.hideProgress()
        Logger.log("onLoadFinished() << url = [$url]")
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Logger.log("onLoadStarted() >> url = [$url]")
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Matching the terms acceptance path only notifies the callback; the URL still goes on to
        // super, which decides whether to load it.
        if (url.contains("terms-agreement/accept")) {
            callback?.onFinish()
        }
        Logger.log("shouldOverrideUrlLoading() url = [${url}]")
        return super.shouldOverrideUrlLoading(view, url)
    }
}

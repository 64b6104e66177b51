/*
 * Shows web pages with JavaScript and DOM storage turned on, loads them by URL with or without
 * extra headers, and turns load errors into an error banner. resetWebView and onLoadFinished share
 * clearHistoryOnBlank, so history is cleared again once the blank page has loaded. Within this
 * class, setup runs only from setResourceClient.
 */
package com.vellania.imc.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebView
import app.webview.BaseWebViewClient
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.skacore.widget.ErrorBanner
import com.vellania.imc.skacore.widget.ErrorBannerManager

/**
 * A plain web view for the IHS/DIM panes and the social-media opt-in page. Its client (a BaseWebViewClient) reports
 * the page events back to it; a failed load shows the error banner.
 */
class ImcWebViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), BaseWebViewClient.PageEventListener {

    @SuppressLint("SetJavaScriptEnabled")
    fun setup() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setResourceClient(client: BaseWebViewClient) {
        // Settings are switched on before the client is set, so loads made after this call run
        // with JavaScript enabled.
        setup()
        webViewClient = client
    }

    fun setBranding(branding: Branding) {
        ErrorBanner.setBranding(branding)
    }

    fun openUrl(url: String) {
        loadUrl(url)
    }

    fun loadPage(url: String, headers: Map<String, String>) {
        loadUrl(url, headers)
    }

    private var clearHistoryOnBlank = false

    /** Drops the page and its history, so the next load starts from a blank view. */
    fun resetWebView() {
        stopLoading()
        clearHistoryOnBlank = true
        loadUrl("about:blank")
        // This clear runs before about:blank has finished loading; the flag set above makes
        // onLoadFinished clear once more after it has.
        clearHistory()
    }

    override fun onLoadStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    override fun onLoadFinished(view: WebView?, url: String?) {
        if (clearHistoryOnBlank && url == "about:blank") {
            // The flag is reset first, so only the blank page that resetWebView asked for clears
            // history, not later blank loads.
            clearHistoryOnBlank = false
            clearHistory()
        }
    }

    /**
     * Returning false lets the web view load every URL itself.
     */
    override fun shouldOverrideUrl(view: WebView, url: String): Boolean = false

    override fun onError(view: WebView, e: Throwable) {
        val title: String
        val message: String
        if (e is NoConnectivityException) {
            title = resources.getString(R.string.network_failure_title)
            message = resources.getString(R.string.network_failure_content)
        } else {
            title = resources.getString(R.string.error_unknown_title)
            // The unknown-error details string has a placeholder that is filled with the brand
            // string.
            message = String.format(resources.getString(R.string.error_unknown_details), resources.getString(R.string.brand))
        }
        // When no ErrorBannerManager instance exists, nothing is shown.
        ErrorBannerManager.getInstance()?.showMessage(title, message)
    }
}

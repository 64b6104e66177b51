/*
 * A WebViewClient returning false for every navigation, so the WebView loads each URL itself.
 */
package com.zalmeto.epsintegration.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomWebViewClient internal constructor() : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return false
    }
}

/*
 * Builds a new CustomWebViewClient per call, and EpsWebView uses it as a lazy initializer.
 */
package com.zalmeto.epsintegration.web

internal object WebViewClientFactory: () -> CustomWebViewClient {
    override fun invoke(): CustomWebViewClient {
        return CustomWebViewClient()
    }

}

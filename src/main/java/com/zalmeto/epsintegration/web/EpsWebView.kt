/*
 * A FrameLayout that inflates a layout holding a WebView and configures it at construction: white
 * backgrounds, JavaScript on, and CustomWebViewClient.
 */
package com.zalmeto.epsintegration.web

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.EpsWebViewBinding

class EpsWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay declared above init, since initializers and init blocks run in order and
     * setUpWebView reads binding.
     */
    val binding: EpsWebViewBinding = EpsWebViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created on first access, which happens inside setUpWebView during init.
     */
    private val customizedWebView by lazy(WebViewClientFactory)

    init {
        setUpWebView()
    }

    private fun setUpWebView() {
        setBackgroundColor(Color.WHITE)
        binding.webView.apply {
            setBackgroundColor(Color.WHITE)
            settings.javaScriptEnabled = true
            webViewClient = customizedWebView
        }
    }
}

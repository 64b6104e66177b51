/*
 * Shows a provider's opt in page in a WebView and reports the outcome to the calling activity
 * through the OUTCOME extra. The launcher must pass the URL and PROVIDER_NAME extras. The
 * toolbar's back arrow returns CANCELLED. Navigating to a URL on the same host as AppContext's
 * redirect URL returns COMPLETED. Both paths set RESULT_OK, so callers must read OUTCOME to tell
 * them apart.
 */
package com.zalmeto.epsintegration.services.socialMedia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import databinding.ActivityOptInBinding
import network.request.AppContext
import res.R

class OptInActivity : Activity() {
    private lateinit var binding: ActivityOptInBinding
    private lateinit var mOptInUrl: String
    private lateinit var mProviderName: String

    companion object {
        const val URL = "url"
        const val COMPLETED = "COMPLETED"
        const val CANCELLED = "CANCELLED"
        const val OUTCOME = "OUTCOME"
        const val PROVIDER_NAME = "PROVIDER_NAME"
    }

    /**
     * Removes every WebView cookie, then flushes the cookie store so the removal is also written
     * to persistent storage.
     */
    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOptInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws NullPointerException if either extra is missing, so the activity fails
        // before any page loads.
        mOptInUrl = intent.getStringExtra(URL)!!
        mProviderName = intent.getStringExtra(PROVIDER_NAME)!!

        // Set up toolbar navigation
        binding.toolbar.navigationIcon = resources.getDrawable(R.drawable.navigation_icon, null)
        binding.toolbar.navigationIcon?.setTint(
            resources.getColor(
                R.color.navigation_icon_tint,
                null
            )
        )
        binding.toolbarTitle.text = mProviderName
        binding.toolbar.setNavigationOnClickListener {
            val intent = Intent()
            intent.putExtra(OUTCOME, CANCELLED)
            setResult(RESULT_OK, intent)
            finish()
        }
        /* Once Safe Browsing has started, watch for the redirect to the
         * app's redirect host and report the opt in as completed.
         */
        try {
            // The redirect-watching client is installed only when Safe Browsing starts
            // successfully. Otherwise the default client handles navigation and COMPLETED is never
            // reported.
            WebView.startSafeBrowsing(this) { success: Boolean ->
                if (success) {
                    binding.webView.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            // Only hosts are compared, so any path or query on the redirect host
                            // counts as completion.
                            if (Uri.parse(url).host == Uri.parse(AppContext.instance.redirectUrl).host) {
                                Log.d("SOCIAL_MEDIA_AUTH", "redirected to host")
                                val intent = Intent()
                                intent.putExtra(OUTCOME, COMPLETED)
                                setResult(RESULT_OK, intent)
                                finish()
                            }

                            // Returning false lets the WebView go on loading the URL, even when
                            // the activity is already finishing.
                            return false
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        binding.webView.settings.apply {
            safeBrowsingEnabled = true
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.webView.loadUrl(mOptInUrl)
        clearCookies()
    }

}

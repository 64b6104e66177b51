/*
 * A frame layout that wraps a WebView inside a swipe-refresh container, with an error frame beside
 * it, and listens to the page client. loadContent starts a load. The client's callbacks then move
 * the refresh spinner, the error frame, the error banner and an optional LoadStateListener through
 * private flags. The pull-to-refresh action starts as a plain reload and can be replaced by
 * setRefreshAction or setUrlTypeRefresh. The page client is installed by setResourceClient, or by
 * the safe-browsing callback if the client was already set.
 */
package com.vellania.imc.webview

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.vellania.imc.R
import com.vellania.imc.activities.LoginActivity
import com.vellania.imc.activities.MainWebActivity
import com.vellania.imc.activities.WebActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.errorhandling.exceptions.NoConnectivityException
import com.vellania.imc.databinding.IncludeImcwebviewBinding
import com.vellania.imc.skacore.widget.ErrorBannerManager
import com.vellania.imc.widgets.WebViewSwipeRefreshLayout
import com.zalmeto.epswidgetlibrary.delegate.viewbinding.ViewBindingDelegateForCustomView
import logging.Logger
import app.enrollment.ui.FinanceUrlType
import app.webview.ImcWebViewClient

class ImcWebView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs), ImcWebViewClient.ClientListener {

    /** Listener for load status events that may occur external to ImcWebView itself. */
    interface LoadStateListener {
        fun onNoConnectivity()
        fun onLoadError(view: ImcWebView)
        fun onLoadStarted(view: ImcWebView)
        fun onLoadFinished(view: ImcWebView)
    }

    /** View binding for the include_imcwebview.xml layout. */
    private val bindingDelegate = ViewBindingDelegateForCustomView(IncludeImcwebviewBinding::class.java, context, this)
    private val binding by bindingDelegate

    /**
     * Recorded even when loadContent declines to load the URL, so reloadLastUrl retries whatever
     * was last requested.
     */
    private var currentUrl: String? = null

    private var loadStateListener: LoadStateListener? = null

    private var loading = false
    /**
     * Set by onLoadError and cleared when the next page starts, so at finish time it tells whether
     * this load failed.
     */
    private var loadFailed = false
    /**
     * Set by showBlankPage so finishing the blank page leaves the spinner running; it is cleared
     * at the end of that finish.
     */
    private var resetPending = false
    /**
     * Becomes true after the first successful finish; from then on, failed loads no longer make
     * the error frame visible.
     */
    private var errorShown = false

    /**
     * Reads always return the WebView from the binding.
     */
    var mwvImcWebViewWebContent: WebView? = null
        get() = binding.wvImcWebViewWebContent

    private var resourceClient: ImcWebViewClient? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        this.setBackgroundColor(Color.WHITE)
        binding.wvImcWebViewWebContent.setBackgroundColor(Color.WHITE)
        binding.wvImcWebViewWebContent.settings.javaScriptEnabled = true
        binding.wvImcWebViewWebContent.settings.domStorageEnabled = true
        binding.wvImcWebViewWebContent.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val srlImcWebViewSwipeContainer = binding.srlImcWebViewSwipeContainer

        // Default pull-to-refresh reloads the WebView's current page; the setters below replace
        // this listener.
        srlImcWebViewSwipeContainer.setOnRefreshListener {
            reloadWebContent(binding)
        }

        // Let the swipe container know whether the web content can still scroll up
        srlImcWebViewSwipeContainer.setCanChildScrollUpCallback(ScrollCallback(binding))

        // Safe browsing starts asynchronously; its callback installs the page client only if it
        // succeeded and a client has already been set.
        if (WebViewFeature.isFeatureSupported("START_SAFE_BROWSING")) {
            WebViewCompat.startSafeBrowsing(context) { success ->
                handleSafeBrowsingResult(this, binding, success)
            }
        }
        errorShown = false
    }

    private fun reloadWebContent(binding: IncludeImcwebviewBinding) {
        binding.wvImcWebViewWebContent.reload()
    }

    private fun handleSafeBrowsingResult(view: ImcWebView, binding: IncludeImcwebviewBinding, success: Boolean) {
        if (success && view.resourceClient != null) {
            binding.wvImcWebViewWebContent.webViewClient = view.resourceClient!!
        }
    }

    /**
     * Any non-null action makes the pull ask the host MainWebActivity's presenter to observe the
     * dashboard, and the string itself is not used further. With null, the last URL is reloaded. A
     * NullPointerException is rethrown with a fixed message, and other exceptions propagate.
     */
    private fun runRefreshAction(action: String?, view: ImcWebView) {
        if (action != null) {
            try {
                (view.context as MainWebActivity).mPresenter.observeDashboard()
            } catch (nullPointerException: NullPointerException) {
                throw NullPointerException("null pointer exception")
            }
        } else {
            view.reloadLastUrl()
        }
    }

    /**
     * If the host is not a MainWebActivity, the cast fails; the error is logged and the last URL
     * is reloaded instead of fetching the URL for urlType.
     */
    private fun refreshWithUrlType(view: ImcWebView, urlType: FinanceUrlType) {
        try {
            (view.context as MainWebActivity).mPresenter.fetchDfmUrl(urlType)
        } catch (classCastException: ClassCastException) {
            Logger.log(classCastException.stackTraceToString())
            view.reloadLastUrl()
        }
    }

    override fun onLoadError(view: WebView, e: Throwable?) {
        loadFailed = true
        // A lack of connectivity only notifies the listener, skipping the analytics report, the
        // banner and onLoadError.
        if(e is NoConnectivityException) {
            loadStateListener?.onNoConnectivity()
            return
        }

        currentUrl?.let { AnalyticsTracker.reportCommunicationErrorDetails(e, it) }

        val errorHeader = resources.getString(R.string.error_unknown_title)
        val errorMessageFormat = resources.getString(R.string.error_unknown_details)
        // The error text is a format string with the brand name filled in.
        val errorMessage = String.format(errorMessageFormat, resources.getString(R.string.brand))

        val errorBanner = ErrorBannerManager.getInstance()
        errorBanner?.showMessage(errorHeader, errorMessage)

        loadStateListener?.onLoadError(this)
    }

    override fun onPageLoadStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loading = true
        loadFailed = false
        binding.srlImcWebViewSwipeContainer.isRefreshing = true
        loadStateListener?.onLoadStarted(this)
    }

    override fun onPageLoadFinished(view: WebView?, url: String?) {
        // After showBlankPage, the spinner stays on through the blank page's finish, so the next
        // load's finish is the one that hides it.
        if (!resetPending) {
            binding.srlImcWebViewSwipeContainer.isRefreshing = false
        }
        loading = false

        if (loadFailed) {
            // A failed load shows the error frame only while no load has succeeded yet.
            if (!errorShown) {
                binding.errorFrame.llIncludeErrorFrameErrorMessageContainer.visibility = View.VISIBLE
            }
        } else {
            errorShown = true
            binding.errorFrame.llIncludeErrorFrameErrorMessageContainer.visibility = View.GONE
            loadStateListener?.onLoadFinished(this)
        }
        resetPending = false

        // True only when the finished URL begins with the portal login address; for a null URL it
        // is null, so no redirect happens.
        val loggedOutUrl = url?.startsWith("https://portal.example/login")

        // Redirect user to Login screen if they log out of their portal account
        if (url != null && loggedOutUrl == true) {
            val launchLoginActivity = LoginActivity.newIntent(context)
            // These flags clear the existing task so the login screen starts a new one.
            launchLoginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(launchLoginActivity)
        }
    }

    /**
     * External links open in WebActivity, titled with the system-requirements string.
     */
    override fun onExternalUrl(url: String) {
        val browserIntent = WebActivity.createIntent(
                this.context, resources.getString(R.string.systems_requirements_title), url)
        this.context.startActivity(browserIntent)
    }

    fun loadContent(url: String?, headers: Map<String, String>? = null) {
        currentUrl = url
        if(url != null && !url.startsWith("url") && !url.startsWith("file://", ignoreCase = true))
            binding.wvImcWebViewWebContent.loadUrl(url, headers ?: emptyMap())
    }

    fun showBlankPage() {
        resetPending = true
        loadContent("about:blank")
    }

    /**
     * Reloads the WebView's current page, unlike reloadLastUrl, which loads currentUrl again
     * without headers.
     */
    fun reload() = binding.wvImcWebViewWebContent.reload()

    fun reloadLastUrl() {
        currentUrl?.let { loadContent(it, null) }
    }

    fun showRefreshing() {
        binding.srlImcWebViewSwipeContainer.isRefreshing = true
    }

    fun setUrlTypeRefresh(urlType: FinanceUrlType) {
        binding.srlImcWebViewSwipeContainer.setOnRefreshListener {
            refreshWithUrlType(this, urlType)
        }
    }

    /**
     * Colours the spinner and the error frame's logo and texts from the theme, and applies the
     * large header font to all three texts.
     */
    fun setBranding(branding: Branding) {
        binding.srlImcWebViewSwipeContainer.setColorSchemeColors(branding.theme.colors.headerFont())
        binding.srlImcWebViewSwipeContainer.setProgressBackgroundColorSchemeColor(branding.theme.colors.primaryColor())
        binding.errorFrame.imgvIncludeErrorFrameErrorMessageLogo.setColorFilter(branding.theme.colors.accent(), PorterDuff.Mode.SRC_ATOP)
        binding.errorFrame.txtvIncludeErrorFrameErrorMessageTitle.setTextColor(branding.theme.colors.accent())
        branding.theme.fonts.headerLargeReg().applyToText(binding.errorFrame.txtvIncludeErrorFrameErrorMessageTitle)
        binding.errorFrame.txtvIncludeErrorFrameErrorMessageMessageText.setTextColor(branding.theme.colors.baseline())
        branding.theme.fonts.headerLargeReg().applyToText(binding.errorFrame.txtvIncludeErrorFrameErrorMessageMessageText)
        binding.errorFrame.txtvIncludeErrorFrameErrorMessageRefreshHint.setTextColor(branding.theme.colors.baseline())
        branding.theme.fonts.headerLargeReg().applyToText(binding.errorFrame.txtvIncludeErrorFrameErrorMessageRefreshHint)
    }

    fun setLoadStateListener(listener: LoadStateListener?) {
        loadStateListener = listener
    }

    /**
     * The default null action makes pulling reload the last requested URL.
     */
    fun setRefreshAction(action: String? = null) {
        binding.srlImcWebViewSwipeContainer.setOnRefreshListener {
            runRefreshAction(action, this)
        }
    }

    /** Sets the webview's resource client. **/
    @SuppressLint("SetJavaScriptEnabled")
    fun setResourceClient(client: ImcWebViewClient?) {
        resourceClient = client
        // JavaScript was already enabled in initViews; it is turned on again here.
        binding.wvImcWebViewWebContent.settings.javaScriptEnabled = true
        // A null client only clears the field, so the WebView keeps whatever client it already
        // had.
        resourceClient?.let { binding.wvImcWebViewWebContent.webViewClient = it }
    }

    class ScrollCallback(private val binding: IncludeImcwebviewBinding)
        : WebViewSwipeRefreshLayout.CanChildScrollUpCallback {
            /**
             * True while the page is scrolled down, so the swipe container scrolls the page up
             * instead of starting a refresh.
             */
            override fun canScrollWebViewUp() = binding.wvImcWebViewWebContent.canScrollVertically(-1)
    }
}

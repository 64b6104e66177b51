/*
 * Hosts a web page in an ImcWebView under a branded toolbar, launched by the companion factories
 * with either a title and target URL (plus an optional flow type) or an Alert. It is the
 * ProfileView that the injected AlertPresenter attaches to: initScreen attaches it, hands over the
 * alert and asks for the alert data. The overrides such as configureWebView, requestPin and
 * navigateToLogin are the view operations on that contract. Web view load-state and timeout
 * callbacks, menu selections and activity results are forwarded to the presenter. The inner
 * WebView's pause and resume follow the activity lifecycle through mergeBinding, which onCreate
 * sets.
 */
package com.vellania.imc.activities

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import app.alerts.AlertPresenter
import app.branding.showMessageToast
import app.branding.toTitleCase
import app.enrollment.ui.ActivityViewBindingDelegate
import logging.Logger
import app.util.UrlHelper
import app.webview.TimeoutWebViewClient
import com.vellania.imc.R
import com.vellania.imc.api.SessionInterceptor
import com.vellania.imc.api.dto.Alert
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityWebBinding
import com.vellania.imc.databinding.IncludeImcwebviewBinding
import com.vellania.imc.skacore.SkActivityManager
import com.vellania.imc.webview.ImcWebView
import dagger.hilt.android.AndroidEntryPoint
import enrollment.view.ProfileView
import javax.inject.Inject

@Suppress("DEPRECATION")
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity(), ProfileView, TimeoutWebViewClient.TimeoutListener,
    ImcWebView.LoadStateListener {

    companion object {

        /**
         * The flow type is stored only when it is non-empty, so the null checks on EXTRA_FLOW_TYPE
         * in configureWebView treat an empty value the same as an absent one.
         */
        fun createIntent(
            context: Context?,
            title: String?,
            url: String?,
            flowType: String? = null
        ): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra("EXTRA_KEY_ACTIVITY_TITLE", title)
                putExtra("EXTRA_KEY_TARGET_URL", url)
                if (!flowType.isNullOrEmpty()) putExtra("EXTRA_FLOW_TYPE", flowType)
            }
        }

        /**
         * Carries only the alert, so getWebParams returns a pair of nulls for intents built here.
         */
        fun createAlertIntent(context: Context?, alert: Alert?): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra("EXTRA_KEY_ALERT", alert)
            }
        }
    }

    override fun setResultCode(resultCode: Int) = setResult(resultCode)

    override fun inflateMenu() {
        menuInflater.inflate(R.menu.menu_webactivity, optionsMenu)
    }

    override fun reloadWebView() {
        binding.imcwvWebActivity.reloadLastUrl()
    }

    /**
     * When onCreateOptionsMenu has not stored a menu yet, optionsMenu is null and no debug items
     * are added.
     */
    override fun populateDebugMenu() {
        optionsMenu?.add("[DEBUG] Expire session")?.apply {
            setOnMenuItemClickListener {
                mPresenter.refreshSession()
                true
            }
        }
        optionsMenu?.add("[DEBUG] Exit App")?.apply {
            setOnMenuItemClickListener {
                SkActivityManager.getInstance()?.startKillAppActivity()
                true
            }
        }
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        binding.tbWebActivity.apply {
            setBackgroundColor(branding.theme.colors.primaryColor())
            setTitleTextColor(branding.theme.colors.headerFont())
        }
        binding.alertsBarTitle.apply {
            setTextColor(branding.theme.colors.headerFont())
        }
        // Clearing the translucent flag and letting the window draw system bar backgrounds is what
        // lets statusBarColor take effect, so the status bar matches the toolbar's primary color.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = branding.theme.colors.primaryColor()
        }

        // set title style
        with(binding.tbWebActivity) {
            // Toolbar gives no direct handle to its title view, so its children are scanned and
            // only the first TextView found is styled. With both a title and a subtitle shown,
            // only whichever comes first gets headerLarge.
            run traverse@{
                for (idx in 0 until childCount) {
                    val child = getChildAt(idx)
                    if (child is TextView) {
                        branding.theme.fonts.headerLarge().applyToText(child)
                        return@traverse
                    }
                }
            }
        }
        binding.tbWebActivity.let {
            val navigationIcon = it.navigationIcon
            navigationIcon?.setColorFilter(
                branding.theme.colors.headerFont(),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        binding.imcwvWebActivity.setBranding(branding)

        binding.tbWebActivity.overflowIcon?.apply {
            setColorFilter(
                branding.theme.colors.headerFont(),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun getRootView(): View? = findViewById<View>(android.R.id.content)

    fun showMessageToast() = showMessageToast(true)

    @Inject
    lateinit var mPresenter: AlertPresenter

    /**
     * Returns (title, url) from the extras that createIntent writes.
     */
    override fun getWebParams(): Pair<String?, String?> =
        Pair(
            intent.getStringExtra("EXTRA_KEY_ACTIVITY_TITLE"),
            intent.getStringExtra("EXTRA_KEY_TARGET_URL")
        )

    private val binding by ActivityViewBindingDelegate(this, ActivityWebBinding::inflate)
    private lateinit var mergeBinding: IncludeImcwebviewBinding
    private var optionsMenu: Menu? = null

    @Inject
    lateinit var mInterceptor: SessionInterceptor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the included web view layout to the same root so that onPause and onResume can
        // reach the inner WebView. Because the field is lateinit, it must be set here before those
        // lifecycle calls run.
        mergeBinding = IncludeImcwebviewBinding.bind(binding.root)
    }

    override fun initScreen() {
        setupToolbar()
        mPresenter.attachView(this)
        val alert = intent.getParcelableExtra<Alert>("EXTRA_KEY_ALERT")
        mPresenter.setAlert(alert)
        mPresenter.loadAlertData()
    }

    /**
     * When a flow type is present, the alerts bar title is blanked, and the presenter receives the
     * target URL and the inner content view (only if that view is non-null) before loadContent
     * runs.
     */
    override fun configureWebView(withListener: Boolean, title: String?, targetUrl: String) {
        if (withListener) {
            binding.imcwvWebActivity.setLoadStateListener(this)
        }
        if (intent.getStringExtra("EXTRA_FLOW_TYPE") != null) binding.alertsBarTitle.text = ""
        setTitle(title?.toTitleCase())
        // A new timeout client is made on each call and its listener is this activity, so stalled
        // loads end up in onTimeout.
        val resourceClient =
            object : TimeoutWebViewClient(binding.imcwvWebActivity, preferences, mInterceptor) {}
        binding.imcwvWebActivity.setResourceClient(resourceClient)
        resourceClient.setOnTimeoutListener(this@WebActivity)

        if (intent.getStringExtra("EXTRA_FLOW_TYPE") != null) {
            binding.imcwvWebActivity.mwvImcWebViewWebContent?.also {
                mPresenter.loadWebUrl(targetUrl, it)
            }
        }
        binding.imcwvWebActivity.setRefreshAction()
        binding.imcwvWebActivity.loadContent(targetUrl)
    }

    override fun navigateToPrepay() {
        startActivityForResult(PrepayActivity.newIntent(this), 4096, null)
        overridePendingTransition(2130771998, 2130772000)
    }

    override fun onTimeout(
        view: WebView,
        url: String?
    ) {
        // The timed-out load is stopped before the PIN request; the WebView stays usable for a
        // later reload.
        view.stopLoading()
        mPresenter.requestPin()
    }

    /**
     * The web session timed out: the user signs in again (PIN, biometrics or password) on the login
     * screen, whose result comes back to the presenter under request code 4096.
     */
    override fun requestPin() {
        startActivityForResult(LoginActivity.newReauthIntent(this, "timeout"), 4096, null)
        overridePendingTransition(2130771998, 2130772000)
    }

    override fun navigateToLogin() {
        startActivity(
            Intent(this, LoginActivity::class.java)
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
        )

        overridePendingTransition(2130771998, 2130772000)
        finish()
    }

    /**
     * The request and result codes are logged as 8-wide hex values. Only the codes reach the
     * presenter; the data intent is neither forwarded nor logged, only whether it is present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.log(
            "onActivityResult: requestCode = [%8x], resultCode = [%8x], has data = [%b]",
            requestCode,
            resultCode,
            data != null
        )
        mPresenter.onActivityResult(requestCode, resultCode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_session) {
            mPresenter.observeSession()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Keeps the menu so that inflateMenu and populateDebugMenu have something to add to. Returning
     * true makes the menu display.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        mPresenter.handleSessionState(false)
        return true
    }

    public override fun onPause() {
        super.onPause()
        mergeBinding.wvImcWebViewWebContent.onPause()
    }

    override fun onResume() {
        super.onResume()
        mergeBinding.wvImcWebViewWebContent.onResume()
    }

    override fun onRetry() {
        super<ProfileView>.onRetry()
    }

    override fun showLoading() = Unit

    /**
     * While the social-host flag is set, one back press reloads the last URL and clears the flag,
     * so the next press leaves the screen normally.
     */
    override fun onBackPressed() {
        if (UrlHelper.isSocialHost) {
            binding.imcwvWebActivity.reloadLastUrl()
            UrlHelper.isSocialHost = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Load errors map to the presenter's onPause, and load starts map to its onResume.
     */
    override fun onLoadError(webView: ImcWebView) {
        mPresenter.onPause()
    }

    override fun onLoadStarted(webView: ImcWebView) {
        mPresenter.onResume()
    }

    override fun onNoConnectivity() {
        showMessageToast(true)
    }

    override fun onLoadFinished(webView: ImcWebView) {
        mPresenter.onLoadFinished()
    }

    /**
     * Navigation clicks go through onBackPressed, so the toolbar's up arrow gets the same
     * social-host handling as the system back button.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.tbWebActivity)
        binding.tbWebActivity.setNavigationOnClickListener {
            onBackPressed()
        }
        with(supportActionBar) {
            this?.setDisplayShowHomeEnabled(true)
            this?.setDisplayHomeAsUpEnabled(true)
        }
    }
}

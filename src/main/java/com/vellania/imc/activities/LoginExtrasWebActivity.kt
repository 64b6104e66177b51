/*
 * Shows a web page for a path passed in the intent, inside a WebView that sends the user's bearer
 * token. initScreen attaches LogoutPresenter and hands it the path; loadUrl sets up the session
 * WebView client and loads the page with an Authorization header. Branding colours the toolbar,
 * title font, WebView and overflow icon, and the logout menu item goes to the presenter. Leaving
 * through onFinish, onDismiss or the back key sets result 12290, and onCreate writes lock state
 * into companion fields that outlive the instance.
 */
package com.vellania.imc.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.alerts.LogoutPresenter
import app.enrollment.ui.ActivityViewBindingDelegate
import app.webview.SessionWebViewClient
import com.vellania.imc.R
import com.vellania.imc.api.SessionInterceptor
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityWebBinding
import dagger.hilt.android.AndroidEntryPoint
import enrollment.view.ContactView
import java.util.HashMap
import javax.inject.Inject

/**
 * 로그인 추가 기능 WebView Activity.
 *
 * EXTRA_KEY_PATH로 전달된 경로의 웹 기능을 표시.
 */
@AndroidEntryPoint
class LoginExtrasWebActivity : Hilt_LoginExtrasWebActivity(), ContactView {

    @Inject
    lateinit var mPresenter: LogoutPresenter

    @Inject
    lateinit var mInterceptor: SessionInterceptor

    private val bindingDelegate = ActivityViewBindingDelegate(this, ActivityWebBinding::inflate)
    private val binding: ActivityWebBinding by bindingDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Companion fields are static, so these values stay visible to any code in the process
        // after this activity ends; each onCreate overwrites them.
        isLocked = true
        lockUnlockStatus = intent.getStringExtra("lockUnlockStatus")
    }

    override fun getRootView(): View? = findViewById(android.R.id.content)

    override fun initScreen() {
        setSupportActionBar(binding.tbWebActivity)
        title = getString(R.string.activity_title_forgot_password)
        binding.alertsBarTitle.text = ""
        mPresenter.attachView(this)
        val targetUrl = intent.getStringExtra("EXTRA_KEY_PATH")
        // Without a path extra, nothing is loaded.
        if (targetUrl != null) {
            mPresenter.openTargetPath(targetUrl)
        }
    }

    override fun showLoading() {
        // No-op
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE stops touches from reaching the window while loading. hideProgress
        // must clear it, or the screen stays unresponsive.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun loadUrl(targetUrl: String) {
        val client = SessionWebViewClient(
            binding.imcwvWebActivity,
            preferences,
            mInterceptor,
        )
        // Registers this activity as the ContactView that the client reports contact actions to.
        client.setContactCallback(this)
        binding.imcwvWebActivity.setResourceClient(client)
        val headers = HashMap<String, String>()
        // The token is read from the interceptor at the moment loadUrl runs, so each load uses the
        // current token.
        headers.put(
            "Authorization",
            "Bearer " + mInterceptor.userToken,
        )
        binding.imcwvWebActivity.loadContent(targetUrl, headers)
        binding.imcwvWebActivity.showRefreshing()
    }

    /**
     * Uses the same result code as onDismiss and the back key, so the caller receives the same
     * result from all three.
     */
    override fun onFinish() {
        setResult(
            12290,
        )
        finish()
    }

    fun onDismiss() {
        setResult(
            12290,
        )
        finish()
    }

    /**
     * After a logout without a prepay offer: back to the login screen, the one below if there is one.
     */
    override fun navigateToLogin() {
        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun navigateToPrepay() {
        startActivity(PrepayActivity.newIntent(this))
        finish()
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)

        binding.tbWebActivity.setBackgroundColor(branding.theme.colors.primaryColor())
        binding.tbWebActivity.setTitleTextColor(Color.WHITE)

        val childCount = binding.tbWebActivity.childCount
        for (i in 0..<childCount) {
            val child = binding.tbWebActivity.getChildAt(i)
            // The first TextView child is taken as the toolbar title; break stops the header font
            // from reaching any later TextView.
            if (child is TextView) {
                branding.theme.fonts.headerLarge().applyToText(child)
                break
            }
        }

        binding.imcwvWebActivity.setBranding(branding)

        val overflowIcon = binding.tbWebActivity.overflowIcon
        // The overflow icon can be null when the toolbar has no overflow menu. SRC_ATOP tints it
        // with the header font colour while keeping the icon's shape.
        if (overflowIcon != null) {
            overflowIcon.setColorFilter(
                branding.theme.colors.headerFont(),
                PorterDuff.Mode.SRC_ATOP,
            )
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Acts on the first back event dispatched, the key-down, and consumes it, so the default
        // back handling never runs.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(
                12290,
            )
            finish()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.m_login, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only logout is acted on here; every item, including logout, still goes on to super.
        if (item.itemId == R.id.logout) {
            mPresenter.logout()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmField
        var lockUnlockStatus: String? = null

        @JvmField
        var isLocked: Boolean? = null

        /**
         * lockStatus defaults to null, and both extras are put even when null; onCreate copies
         * lockUnlockStatus into the companion field.
         */
        fun newIntent(context: Context?, path: String?, lockStatus: String? = null): Intent {
            return Intent(context, LoginExtrasWebActivity::class.java).apply {
                putExtra("EXTRA_KEY_PATH", path)
                putExtra("lockUnlockStatus", lockStatus)
            }
        }
    }
}

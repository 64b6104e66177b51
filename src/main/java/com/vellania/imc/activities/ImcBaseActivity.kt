/*
 * Base for the app's screens. It pins the font scale to 1 and initializes the cookie manager once
 * the activity is created. It then lets the subclass build its screen and tints the status bar
 * from branding. onCreate applies the font scale. onPostCreate runs cookieManager.initialize
 * before the subclass's initScreen, so both injected fields must be set by then. The BaseView
 * callbacks route errors to the landing activity and messages to the shared error banner.
 */
package com.vellania.imc.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.vellania.imc.R
import com.vellania.imc.api.ImcCookieManager
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.skacore.SkActivityManager
import com.vellania.imc.skacore.widget.ErrorBanner
import com.vellania.imc.skacore.widget.ErrorBannerManager
import javax.inject.Inject
import logging.Logger
import app.enrollment.ui.isLoginFlowActivity
import enrollment.view.BaseView

/**
 * Base activity that fixes the font scale, initializes cookies and applies branding.
 */
abstract class ImcBaseActivity : AppCompatActivity(), BaseView {

    @Inject
    lateinit var cookieManager: ImcCookieManager

    @Inject
    lateinit var preferences: SharedPreferences

    abstract fun initScreen()

    companion object {
        // Shared by every instance of every subclass; it is set after the first onPostCreate and
        // never reset.
        private var initialized = false
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

        val override = Configuration(newBase?.resources?.configuration)
        override.fontScale = 1.0f
    }

    open fun getRootView(): View? = findViewById<View>(android.R.id.content)

    /**
     * Every error, null included, sends the app back to the landing activity; the throwable is not
     * inspected.
     */
    override fun showError(throwable: Throwable?) {
        SkActivityManager.getInstance()?.dropToLandingActivity()
    }

    override fun hideLoading() {}

    /**
     * Messages from the presenter go to the error banner of the visible activity.
     */
    override fun showMessage(title: String?, message: String?) {
        ErrorBannerManager.getInstance()?.showMessage(title, message)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_fade_in, R.anim.slide_out_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fix zoomed font size
        setFontScale(resources.configuration, 1f)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return the newest intent instead of the one that started the
        // activity.
        setIntent(intent)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        Logger.log("onPostCreate: on thread [%d]", Process.myTid())
        // Cookies are initialized before initScreen, so screen setup can already rely on them.
        cookieManager.initialize()
        initScreen()
        initialized = true
    }

    override fun applyBranding(branding: Branding) {

        // Screens matched by the class-name filter take the primary brand color,
        // all others take the accent brand color.
        if (this !is LaunchActivity) {
            val simpleClassName = javaClass.simpleName
            if (isLoginFlowActivity(simpleClassName)) {
                // compositeColors lays 0x34000000, black at alpha 0x34 (about 20%), over the brand
                // color, so the status bar is a darker shade of it.
                window.statusBarColor = ColorUtils.compositeColors(0x34000000, branding.theme.colors.primaryColor())
            } else {
                window.statusBarColor = ColorUtils.compositeColors(0x34000000, branding.theme.colors.accent())
            }
        }

        ErrorBanner.setBranding(branding)
    }

    /**
     * scaledDensity is rebuilt from fontScale. With density 2.0 and scale 1, it becomes 2.0, so sp
     * sizes match dp whatever the system text size is.
     */
    open fun setFontScale(configuration: Configuration, scale: Float) {
        configuration.fontScale = scale

        val metrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The metrics are refreshed from the default display before scaledDensity is overwritten.
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density

        baseContext.resources.updateConfiguration(configuration, metrics)
    }
}

/*
 * Shows a blocking "please update" screen and hands the decision to ForcedUpgradePresenter.
 * onCreate attaches the presenter, reports the screen change, and reads radius, color and
 * text-color extras from the launching intent. It packs these with the app name into
 * ForcedUpgradeViewData and passes that to presenter.showViewData. styleButton and showAppName are
 * the ProgressView callbacks that draw that data. A tap on the button only notifies the presenter,
 * and openAppStore opens the store listing for this package. The presenter stays attached from
 * onCreate until onDestroy.
 */
package com.vellania.imc.activities

import app.alerts.ForcedUpgradePresenter
import app.alerts.ForcedUpgradeViewData
import app.analytics.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.vellania.imc.R
import com.vellania.imc.databinding.ActivityForcedUpgradeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.ScreenType as AnalyticsEvent
import enrollment.view.ProgressView

@AndroidEntryPoint
class ForcedUpgradeActivity : Hilt_ForcedUpgradeActivity(), ProgressView {

    /**
     * Every view access below goes through this binding, which ActivityViewBindingDelegate builds
     * from ActivityForcedUpgradeBinding.inflate.
     */
    private val forcedUpgradeBinding by ActivityViewBindingDelegate(this, ActivityForcedUpgradeBinding::inflate)

    @Inject
    lateinit var presenter: ForcedUpgradePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaching comes before showViewData, so the presenter already has a view to render into.
        presenter.attachView(this)
        AnalyticsTracker.reportScreenChange(AnalyticsEvent.APP_OPEN, AnalyticsEvent.FORCED_UPGRADE)

        val appName = getString(R.string.app_name)
        // A missing extra reads as 0, and styleButton treats 0 as "not set" for both colors.
        val buttonRadius = intent.getIntExtra("ButtonRadius", 0)
        val buttonColor = intent.getIntExtra("ButtonColor", 0)
        val buttonTextColor = intent.getIntExtra("ButtonTextColor", 0)
        val viewData = ForcedUpgradeViewData(appName = appName, textColor = buttonTextColor, buttonColor = buttonColor, buttonRadius = buttonRadius)
        presenter.showViewData(viewData)
        val activity = this
        // The click does not open the store itself; the presenter is told through notifyDismissed.
        forcedUpgradeBinding.updateButton.setOnClickListener { handleUpdateClick(activity, it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_fade_in, R.anim.slide_out_fade_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * A color of 0 falls back to a theme default: buttonColor 0 gives primaryTheme and
     * buttonTextColor 0 gives white. A radius of 0 gives square corners.
     */
    override fun styleButton(buttonRadius: Int, buttonColor: Int, buttonTextColor: Int) {
        val shape = GradientDrawable()
        shape.cornerRadius = buttonRadius.toFloat()
        if (buttonColor != 0) {
            shape.setColor(buttonColor)
        } else {
            shape.setColor(getColor(R.color.primaryTheme))
        }

        forcedUpgradeBinding.updateButton.background = shape
        if (buttonTextColor != 0) {
            forcedUpgradeBinding.updateButton.setTextColor(buttonTextColor)
        } else {
            forcedUpgradeBinding.updateButton.setTextColor(getColor(R.color.white))
        }

        forcedUpgradeBinding.updateButton.text = getString(R.string.update_btn)
    }

    override fun showAppName(appName: String) {
        forcedUpgradeBinding.apply {
            // Both strings take appName as their format argument.
            titleView.text = getString(R.string.forced_upgrade_title, appName)
            bodyView.text = getString(R.string.forced_upgrade_body, appName)
        }
    }

    override fun openAppStore() {
        try {
            // The market scheme is handled by an installed store app. If no activity resolves it,
            // ActivityNotFoundException is thrown and the https listing URL is tried instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${this.packageName}")))
            // Analytics are reported only after startActivity returns, in either branch.
            logStoreOpened()
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${this.packageName}")))
            logStoreOpened()
        }
    }

    private fun logStoreOpened() {
        AnalyticsTracker.reportForcedUpgrade()
    }

    private fun handleUpdateClick(activity: ForcedUpgradeActivity, view: View) {
        activity.presenter.notifyDismissed()
    }
}

/*
 * Shows the prepay pages in a single container, adding page, enrollment-path and PIN-entry
 * fragments as the presenter calls the PageListView methods. applyBranding stores the branding,
 * passes it to the presenter and re-brands the page fragment already on screen. initScreen
 * attaches the presenter and posts a low-priority notification that opens LaunchActivity. Login
 * and product selection open their own activities with a fade transition.
 */
package com.vellania.imc.activities

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.alerts.PrepayPresenter
import app.alerts.PromoCodePresenter
import app.branding.NoOpIntentCallback
import app.branding.addFragmentToBackStack
import app.branding.replaceFragment
import app.branding.showMessageToast
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.Page
import com.vellania.imc.fragments.EnrollmentPathFragment
import com.vellania.imc.fragments.EnrollmentPinEntryFragment
import com.vellania.imc.fragments.PageFragment
import dagger.hilt.android.AndroidEntryPoint
import enrollment.view.PageListView
import javax.inject.Inject

@AndroidEntryPoint
class PrepayActivity : Hilt_PrepayActivity(), PageListView {

    companion object {
        fun newIntent(context: Context) = Intent(context, PrepayActivity::class.java)
    }

    @Inject
    lateinit var presenter: PrepayPresenter

    @Inject
    lateinit var pageHelper: PromoCodePresenter

    /**
     * Null until applyBranding runs, so fragments created before then receive a null branding.
     */
    private var branding: Branding? = null
    lateinit var page: Page

    override fun showPage(page: Page, replace: Boolean) {
        this.page = page

        val fragment = PageFragment.newInstance(page, branding)
        if (replace) {
            // A replace is only done when no fragment is attached yet; if one exists the call does
            // nothing, though page is still updated above.
            if (supportFragmentManager.fragments.size == 0) {
                replaceFragment(fragment, R.id.flContainer)
            }
        } else {
            // Non-replace pages go on the back stack, so back returns to the previous page.
            addFragmentToBackStack(fragment, R.id.flContainer)
        }
    }

    override fun showEnrollmentPath(page: Page) {
        addFragmentToBackStack(
            EnrollmentPathFragment.newInstance(page, branding),
            R.id.flContainer
        )
    }

    override fun showLoading() {}

    override fun showPinEntry(page: Page) {
        addFragmentToBackStack(
            EnrollmentPinEntryFragment.newInstance(page, branding),
            R.id.flContainer
        )
    }

    override fun showToast() {
        showMessageToast(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)
        this.branding = branding

        // After the presenter gets the branding, a PageFragment found in the container is
        // re-branded as well.
        presenter.onBrandingLoaded(branding)

        (supportFragmentManager.findFragmentById(R.id.flContainer) as? PageFragment)?.apply {
            applyBranding(branding)
        }


    }

    override fun initScreen() {
        presenter.attachView(this)
        // The notification is posted each time initScreen runs.
        createLaunchNotification()
    }

    private fun createLaunchNotification() {
        val intent = Intent(this, LaunchActivity::class.java)
        // The request code is 0 and FLAG_UPDATE_CURRENT is set, so repeated calls reuse one
        // PendingIntent; FLAG_IMMUTABLE stops other apps changing its intent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The color falls back to black when branding or its colors are null.
        val builder = NotificationCompat.Builder(this, "com.completeid.portal")
            .setContentTitle(getString(R.string.app_is_running_in_background))
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setColor(branding?.theme?.colors?.secondaryColor() ?: Color.BLACK)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setVisibility(-100)
            .setContentIntent(pendingIntent)
            .build()
        val compatNotification = NotificationManagerCompat.from(this)
        // A fixed id of 0 means each notify replaces the earlier notification.
        val idN = 0
        compatNotification.notify(idN, builder)
    }

    override fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java).apply(NoOpIntentCallback)
        startActivity(intent)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    override fun openProductSelection() {
        val intent = Intent(this, ProductSelectionActivity::class.java).apply(NoOpIntentCallback)
        startActivity(intent)
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }
}

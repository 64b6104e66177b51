/*
 * Shows the child monitoring screen. onCreate starts the presenter's loadChildMonitoring in the
 * lifecycle scope and shows a progress bar. The text that arrives through showMessage(text) is
 * stored and later used as the path of the web link. applyBranding tints the status bar, the
 * toolbar and the outlined web button with the primary color, and sets the button's click handler,
 * which does nothing until that text has arrived. The two-argument showMessage sends its title and
 * message to the shared error banner instead.
 */
package com.vellania.imc.activities.profile

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityChildFamilyBinding
import com.vellania.imc.skacore.widget.ErrorBannerManager
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts
import dagger.hilt.android.AndroidEntryPoint
import extensions.openWebLink
import javax.inject.Inject
import kotlinx.coroutines.launch
import partner.listeners.MessageListener
import presenter.ChildMonitoringPresenter
import kotlin.math.roundToInt

@AndroidEntryPoint
class ChildFamilyActivity : Hilt_ChildFamilyActivity(), MessageListener {

    private val bindingDelegate = ActivityViewBindingDelegate(this, ActivityChildFamilyBinding::inflate)

    private val binding: ActivityChildFamilyBinding by bindingDelegate

    @Inject
    lateinit var mPresenter: ChildMonitoringPresenter

    private var branding: Branding? = null
    /**
     * This stays false until showMessage(text) runs, so the web button never opens a link built
     * from the initial statusText.
     */
    private var textReady = false
    private var statusText = ""

    override fun showLoading() {}

    /**
     * This listener callback keeps the text as the link path, opens the button's click gate, and
     * hides the progress bar that onCreate made visible.
     */
    override fun showMessage(text: String) {
        statusText = text
        textReady = true
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The title and message are not stored. They go only to the ErrorBannerManager singleton, and
     * nothing is shown if getInstance() returns null.
     */
    override fun showMessage(title: String?, message: String?) {
        ErrorBannerManager.getInstance()?.showMessage(title, message)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide runs in the opposite direction to a forward navigation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun initScreen() {
        mPresenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lifecycleScope ties the load to this activity's lifecycle, so the coroutine is cancelled
        // when the activity is destroyed.
        lifecycleScope.launch {
            mPresenter.loadChildMonitoring()
        }

        // The bar stays visible until showMessage(text) sets it to GONE.
        binding.progressBar.visibility = View.VISIBLE

        binding.tbChildFamilyAct.setNavigationOnClickListener { onNavigateBackClick(it) }
        binding.tbChildFamilyActTitle.typeface = AppFonts.robotoMedium
        binding.txtvChildMonitoringBody.typeface = AppFonts.robotoRegular
        binding.txtvChildMonitoringTitle.typeface = AppFonts.robotoMedium
        binding.childFamilyTitle.typeface = AppFonts.robotoMedium
        binding.childFamilyBody.typeface = AppFonts.robotoRegular
        binding.btnChildFamilyWeb.typeface = AppFonts.robotoRegular
    }

    override fun applyBranding(b: Branding) {
        super.applyBranding(b)
        branding = b

        val primaryColor = b.theme.colors.primaryColor()

        // The status bar must not be translucent, and the window must draw system bar backgrounds,
        // for statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = primaryColor

        binding.tbChildFamilyAct.background = ColorDrawable(primaryColor)
        binding.tbChildFamilyAct.navigationIcon?.setTint(b.theme.colors.headerFont())

        //Setup For Web Link Button
        val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics).roundToInt()
        // The cast only succeeds if the button's background is a GradientDrawable. The stroke is
        // then set on that drawable directly.
        val btnWebBackground = binding.btnChildFamilyWeb.background as GradientDrawable

        //Change border line width and color
        btnWebBackground.setStroke(strokeWidth, primaryColor)

        //Set text color
        binding.btnChildFamilyWeb.setTextColor(primaryColor)

        //Set drawable color
        binding.btnChildFamilyWeb.compoundDrawables[2].setTint(primaryColor)

        // Each applyBranding call replaces this listener. The listener keeps the primaryColor from
        // that call, but it reads statusText at click time.
        binding.btnChildFamilyWeb.setOnClickListener {
            // The link opens only after the presenter has delivered the text
            if (textReady) {
                openWebLink(
                    primaryColor,
                    R.string.child_family_web_title,
                    R.string.child_family_web_url,
                    R.string.child_family_web_log_failed,
                    path = statusText
                )
            }
        }
    }

    /**
     * The toolbar arrow goes through onBackPressed, so it gets the same slide-out animation as the
     * system back action.
     */
    private fun onNavigateBackClick(v: View) {
        onBackPressed()
    }
}

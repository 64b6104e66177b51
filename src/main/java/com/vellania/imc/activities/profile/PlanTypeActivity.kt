/*
 * Shows one plan subtype's name, long description, price and billing frequency, taken from
 * SubtypePresenter in initScreen after the view is attached. applyBranding colors the status bar,
 * the toolbar and the change-plan link with the primary color. The link opens a web page at the
 * fixed path /my-account. applyBranding also sets the fonts of the header and plan text views.
 */
package com.vellania.imc.activities.profile

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.ActivityPlanTypeBinding
import com.zalmeto.internal.services.authentication.models.Subtype
import app.enrollment.ui.ActivityViewBindingDelegate
import app.enrollment.ui.AppFonts
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyBrandColors
import extensions.openWebLink
import javax.inject.Inject
import presenter.SubtypePresenter

@AndroidEntryPoint
class PlanTypeActivity : Hilt_PlanTypeActivity() {

    @Inject
    lateinit var mPresenter: SubtypePresenter

    private val bindingDelegate = ActivityViewBindingDelegate(this, ActivityPlanTypeBinding::inflate)

    private val planTypeBinding: ActivityPlanTypeBinding by bindingDelegate

    /**
     * This stays null until initScreen. If getSubtype returns null, the text views keep whatever
     * the layout gave them.
     */
    private var subtype: Subtype? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        planTypeBinding.tbPlanTypeAct.setNavigationOnClickListener { onNavigateBackClick(it) }
    }

    override fun showLoading() {
        TODO("Not yet implemented")
    }

    override fun initScreen() {
        mPresenter.attachView(this)

        // The subtype is read only after attachView.
        subtype = mPresenter.getSubtype()
        subtype?.let {
            planTypeBinding.txtvPlanTitle.text = it.name
            planTypeBinding.txtvPlanDescription.text = it.longDescription
            // The price is inserted into the price_placeholder_local string resource rather than
            // shown raw.
            planTypeBinding.txtvPlanPrice.text = resources.getString(R.string.price_placeholder_local, it.price)

            // The leading space separates the frequency from the price shown beside it. For
            // example, "monthly" becomes " monthly". A null frequency clears the view to empty
            // text.
            planTypeBinding.txtvPriceFrequency.text =
                if (it.billingFrequency != null) {
                    " " + it.billingFrequency
                } else {
                    ""
                }
        }
    }

    override fun applyBranding(b: Branding) {
        super.applyBranding(b)

        // Clearing translucency and drawing system bar backgrounds lets the statusBarColor below
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = b.theme.colors.primaryColor()

        // One primary color is used for the toolbar background, the link text and the opened web
        // page.
        val actionBackgroundColor = b.theme.colors.primaryColor()

        planTypeBinding.tbPlanTypeAct.applyBrandColors(
            actionBackgroundColor,
            b.theme.colors.headerFont()
        )

        with(planTypeBinding.txtvChangePlan) {
            setTextColor(actionBackgroundColor)
            // The click handler keeps the color from this applyBranding call, and the path is
            // always /my-account.
            setOnClickListener {
                openWebLink(
                    actionBackgroundColor,
                    R.string.access_estore_title,
                    R.string.access_estore_dashboard_url,
                    R.string.log_message_estore_failed,
                    path = "/my-account"
                )
            }
        }

        // Fonts are set here rather than in onCreate, so they are applied only once branding
        // arrives.
        with(planTypeBinding) {
            tbPlantypeTitle.typeface = AppFonts.robotoMedium
            txtvChangePlan.typeface = AppFonts.robotoMedium
            txtvPlanTypeHeader.typeface = AppFonts.robotoMedium
            txtvPlanTypeSubheader.typeface = AppFonts.robotoRegular
            txtvPlanDescription.typeface = AppFonts.robotoRegular
            txtvPlanTitle.typeface = AppFonts.robotoMedium
            txtvPlanPrice.typeface = AppFonts.robotoMedium
            txtvPriceFrequency.typeface = AppFonts.robotoRegular
            txtvChangePlan.typeface = AppFonts.robotoMedium
        }
    }

    /**
     * The toolbar arrow simply delegates to onBackPressed.
     */
    private fun onNavigateBackClick(view: View) {
        onBackPressed()
    }
}

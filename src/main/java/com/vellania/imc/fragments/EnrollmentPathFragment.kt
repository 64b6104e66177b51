/*
 * Shows a list of call-to-action buttons and a footer title for a Page that is handed in through
 * newInstance. onViewCreated sets fonts and calls renderPath. renderPath builds one styled button
 * per Cta, sets the title and makes the toolbar back arrow go back. Each button's colours, border
 * and corner radius come from its Cta, and a tap passes cta.actionPage to the presenter.
 */
package com.vellania.imc.fragments

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.Cta
import com.vellania.imc.api.dto.Page
import com.vellania.imc.databinding.FragmentEnrollmentPathBinding
import app.alerts.PrepayPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import enrollment.view.BaseView

class EnrollmentPathFragment: Hilt_EnrollmentPathFragment(R.layout.fragment_enrollment_path),
    BaseView {

    private val binding: FragmentEnrollmentPathBinding by viewBinding(FragmentEnrollmentPathBinding::bind)

    lateinit var mPresenter: PrepayPresenter

    /**
     * Set only by newInstance, and it must be set before the view is created, because reading an
     * unset lateinit throws.
     */
    lateinit var mPage: Page
    var branding: Branding? = null

    companion object {

        fun newInstance(page: Page, branding: Branding?) = EnrollmentPathFragment().apply {
            this.mPage = page
            this.branding = branding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            tbEnrollmentPathTitle.typeface = AppFonts.getRobotoRegular()
            txtvEnrollmentPathTitle.typeface = AppFonts.getRobotoRegular()
        }
        renderPath()
    }

    fun renderPath() {
        // Does nothing when the fragment is not attached to an activity.
        if (isFragmentAdded()) {
            addCtaButtons()
            binding.run {
                txtvEnrollmentPathTitle.text = mPage.footer.title
                tbEnrollmentPath.run {
                    navigationIcon?.setTint(resources.getColor(R.color.ECP_steel, null))
                    // Back navigation is handed to the activity's own back handling.
                    setNavigationOnClickListener { activity?.onBackPressed() }
                }
            }
        }
    }

    /**
     * Adds buttons to the container without clearing it first, so a second call adds a second set
     * of buttons.
     */
    fun addCtaButtons() {
        context?.let {
            mPage.ctas.forEach { cta ->
                val ctaButton = AppCompatButton(it)
                styleCtaButton(cta, ctaButton)
                binding.llEnrollmentPathCtaContainer.addView(ctaButton)
            }
        }
        // Asks the bottom area to redraw after the buttons are added.
        binding.clEnrollmentPathBottom.invalidate()
    }

    fun styleCtaButton(cta: Cta, buttonView: AppCompatButton) {
        buttonView.text = cta.label
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Uses the small horizontal and the larger vertical margin resources in left, top, right,
        // bottom order.
        lp.setMargins(
            buttonView.context.resources.getDimensionPixelSize(R.dimen.margin_xsmall),
            buttonView.context.resources.getDimensionPixelSize(R.dimen.margin_small),
            buttonView.context.resources.getDimensionPixelSize(R.dimen.margin_xsmall),
            buttonView.context.resources.getDimensionPixelSize(R.dimen.margin_small)
        )
        buttonView.layoutParams = lp
        // The colour strings are stored without a leading '#'. For example "FF0000" becomes
        // "#FF0000", and a malformed string makes parseColor throw.
        buttonView.setTextColor(Color.parseColor("#${cta.textColor}"))
        val gd = GradientDrawable()
        // A border is drawn only when it has both a colour and a width other than zero. The width
        // is in pixels.
        if (cta.borderColor.isNotEmpty() && cta.borderWidth != 0) {
            gd.setStroke(cta.borderWidth, Color.parseColor("#${cta.borderColor}"))
        }
        // setTextSize with a plain float is read as scaled pixels, here 20sp.
        buttonView.textSize = 20.toFloat()
        if (cta.backgroundColor.isNotEmpty()) {
            gd.setColor(Color.parseColor("#${cta.backgroundColor}"))
        }
        // The radius is applied in pixels.
        gd.cornerRadius = cta.radius.toFloat()
        buttonView.background = gd
        buttonView.setOnClickListener {
            mPresenter.handleAction(cta.actionPage)
        }
        // A disabled Cta still gets its style and listener but does not respond to taps.
        buttonView.isEnabled = cta.enabled
    }

    override fun hideLoading() {

    }

    /**
     * Unlike the fragment's own view, this is the activity's content root, and it is null when the
     * fragment has no activity.
     */
    val rootView: View?
        get() = activity?.findViewById(android.R.id.content)

    fun isFragmentAdded(): Boolean {
        return isAdded
    }

    override fun showError(t: Throwable) {
    }

    override fun applyBranding(branding: Branding) {
    }
}

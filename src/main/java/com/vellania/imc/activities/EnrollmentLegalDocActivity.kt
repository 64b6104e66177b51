/*
 * Shows a terms or privacy document that is picked by a string extra set in createIntent.
 * initScreen attaches the view to the presenter and wires the close button. applyBranding reads
 * the extra and asks the presenter to load the matching document for the brand's default product.
 * The presenter then calls back through the TermsView methods to toggle the loading overlay, fill
 * in the static text, or show the error frame.
 */
package com.vellania.imc.activities

import androidx.core.text.HtmlCompat
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.View
import app.alerts.LegalDocPresenter
import app.enrollment.ui.ActivityViewBindingDelegate
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.ImcEnrollmentData
import com.vellania.imc.databinding.ActivityEnrollmentLegalDocBinding
import com.vellania.imc.databinding.IncludeErrorframeBinding
import dagger.hilt.android.AndroidEntryPoint
import enrollment.view.TermsView
import javax.inject.Inject
import logging.Logger

@AndroidEntryPoint
class EnrollmentLegalDocActivity : Hilt_EnrollmentLegalDocActivity(), TermsView {
    @Inject
    lateinit var mPresenter: LegalDocPresenter

    private val binding: ActivityEnrollmentLegalDocBinding by ActivityViewBindingDelegate(this, ActivityEnrollmentLegalDocBinding::inflate)

    /**
     * Bound lazily on first use; the `!!` throws if the inflated layout has no view with this
     * container id.
     */
    private val errorBinding: IncludeErrorframeBinding by lazy { IncludeErrorframeBinding.bind(binding.root.findViewById<View>(R.id.llIncludeErrorFrameErrorMessageContainer)!!) }

    /**
     * The target is matched by substring and "terms" is tested first, so a target such as
     * "terms-privacy" loads terms. A null target throws at `!!`. Any other string is logged and
     * closes the screen.
     */
    private fun openLinkTarget(target: String?, product: Int) {
        if (target!!.contains("terms")) {
            mPresenter.loadTerms(product)
        } else if (target.contains("privacy")) {
            mPresenter.loadPrivacy(product)
        } else {
            Logger.log("Unexpected internal link to $target (subtype = $product)")
            finish()
        }
    }

    private fun showErrorFrame() {
        // The refresh hint is hidden, so the error frame shows only the message.
        errorBinding.llIncludeErrorFrameErrorMessageContainer.visibility = View.VISIBLE
        errorBinding.txtvIncludeErrorFrameErrorMessageRefreshHint.visibility = View.GONE
    }

    /**
     * Hiding the error frame here means a later successful load clears an earlier error.
     */
    private fun showStaticContent() {
        errorBinding.llIncludeErrorFrameErrorMessageContainer.visibility = View.GONE
        binding.webviewEnrollmentlegaldocWebview.visibility = View.GONE
        binding.linearlayoutEnrollmentlegaldocStatic.visibility = View.VISIBLE
    }

    override fun initScreen() {
        mPresenter.attachView(this)

        binding.buttonEnrollmentlegaldocCta.setOnClickListener { finish() }
    }

    override fun showTerms(terms: ImcEnrollmentData.Terms) {
        showStaticContent()

        // A null or blank title collapses the title view rather than leaving an empty gap.
        binding.textviewEnrollmentlegaldocTitle.visibility =
            if (terms.title.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.textviewEnrollmentlegaldocTitle.text = terms.title
        binding.textviewEnrollmentlegaldocBody.text =
            terms.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        // Without this movement method, links in the parsed HTML would not respond to taps.
        binding.textviewEnrollmentlegaldocBody.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun hideLoading() {
        binding.framelayoutEnrollmentlegaldocLoadingoverlay.visibility = View.GONE
    }

    override fun showLoading() {
        binding.framelayoutEnrollmentlegaldocLoadingoverlay.visibility = View.VISIBLE
    }

    override fun showPrivacy(privacy: ImcEnrollmentData.Privacy) {
        showStaticContent()

        binding.textviewEnrollmentlegaldocTitle.visibility =
            if (privacy.title.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.textviewEnrollmentlegaldocTitle.text = privacy.title
        binding.textviewEnrollmentlegaldocBody.text =
            privacy.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        binding.textviewEnrollmentlegaldocBody.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The throwable is ignored. The title and body views are not hidden here, so any earlier
     * content stays under the error frame.
     */
    override fun showTermsError(throwable: Throwable) {
        showErrorFrame()
    }

    override fun applyBranding(branding: Branding) {
        super.applyBranding(branding)

        // This key must match the one written by createIntent, or the target is null.
        val intent = intent?.extras?.getString("com.vellania.imc.activities.EnrollmentLegalDocActivity.KEY_TARGET")

        openLinkTarget(intent, branding.defaultProduct)

        binding.buttonEnrollmentlegaldocCta.applyThemeState(branding.theme, true)
    }

    companion object {
        /**
         * The target string is what openLinkTarget later tests for "terms" or "privacy".
         */
        fun createIntent(context: Context, target: String): Intent {

            val intent = Intent(context, EnrollmentLegalDocActivity::class.java)
            intent.putExtra(
                "com.vellania.imc.activities.EnrollmentLegalDocActivity.KEY_TARGET",
                target
            )

            return intent
        }
    }
}

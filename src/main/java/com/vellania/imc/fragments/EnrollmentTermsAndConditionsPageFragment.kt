/*
 * Shows an enrollment legal page in one of two layouts, chosen from the presenter's element list.
 * If any element has the id "toc" or "secondary_consent", the consent layout is returned: its HTML
 * texts open links in EnrollmentLegalDocActivity, and switch fields decide whether the
 * call-to-action is enabled. Otherwise the terms layout is returned, with two buttons that swap
 * terms or privacy text into one body view. onCreateView sets the has-flags and picks the layout,
 * onViewCreated wires the call-to-action and calls the presenter's showPage, and showPage fills in
 * texts, buttons and switches. The accepted flags are updated by the switch listeners.
 */
package com.vellania.imc.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.vellania.imc.R
import com.vellania.imc.activities.EnrollmentLegalDocActivity
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.api.dto.ImcEnrollmentData
import com.vellania.imc.databinding.FragmentEnrollmentConsentPageBinding
import com.vellania.imc.databinding.FragmentEnrollmentTncPageBinding
import com.vellania.imc.widgets.LegalDocButton
import com.fentara.dto.EnrollmentElement
import com.fentara.dto.EnrollmentPrivacy
import com.fentara.dto.EnrollmentTerms
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import app.alerts.EnrollmentPagePresenter
import app.network.EnrollmentPagePresenterProvider
import enrollment.view.EnrollmentPageView
import enrollment.view.TermsView
import app.enrollment.ui.AppFonts
import app.enrollment.ui.BrandedSwitchField
import app.enrollment.ui.LinkClickMovementMethod

class EnrollmentTermsAndConditionsPageFragment : EnrollmentPageView,
    TermsView, Hilt_EnrollmentTermsAndConditionsPageFragment() {

    /**
     * Set in onCreateView when an element with id "secondary_consent" is present. Together with
     * hasToc it picks the layout and decides which parts showPage builds.
     */
    private var hasSecondaryConsent = false
    private var hasToc = false
    private var terms: EnrollmentTerms? = null
    private var privacy: EnrollmentPrivacy? = null
    /**
     * Both accepted flags start false and change only in the switch listeners set up in showPage.
     */
    private var tocAccepted = false
    private var secondaryAccepted = false
    /**
     * Read from element titles in onCreateView. The bind methods run only when the matching
     * has-flag is set, so these are initialized before they are read.
     */
    private lateinit var secondaryConsent: String
    private lateinit var tocText: String
    /**
     * Assigned in showPage inside context?.let, before the listener setup that reads them.
     */
    private lateinit var tocField: BrandedSwitchField
    private lateinit var secondaryConsentField: BrandedSwitchField

    /**
     * Both bindings are inflated on each onCreateView, but only one root is returned as the
     * fragment's view.
     */
    private lateinit var enrollmentConsentPageBinding: FragmentEnrollmentConsentPageBinding
    private lateinit var tncPageBinding: FragmentEnrollmentTncPageBinding
    lateinit var elements: List<EnrollmentElement>
    lateinit var enrollmentPagePresenter: EnrollmentPagePresenter

    /**
     * Caches terms and privacy for the tab buttons. Any privacy content becomes the first primary
     * body text, which bindTocText later replaces when hasToc is set.
     */
    private fun loadLegalDocs() {
        terms = enrollmentPagePresenter.getTerms()
        privacy = enrollmentPagePresenter.getPrivacy()

        enrollmentConsentPageBinding.enrollmentPrimaryLegalBodyText.text =
            privacy?.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /**
     * A link click starts EnrollmentLegalDocActivity with that URL instead of following the link
     * as-is.
     */
    private fun bindTocText() {
        enrollmentConsentPageBinding.enrollmentPrimaryLegalBodyText.text =
            HtmlCompat.fromHtml(tocText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        enrollmentConsentPageBinding.enrollmentPrimaryLegalBodyText.movementMethod =
            LinkClickMovementMethod(object : LinkClickMovementMethod.OnLinkClickedListener {
                override fun onLinkClicked(url: String): Boolean {
                    startActivity(
                        EnrollmentLegalDocActivity.createIntent(
                            context!!,
                            url
                        )
                    )
                    return true
                }
            })
    }

    /**
     * Same link handling as bindTocText, applied to the secondary body text.
     */
    private fun bindSecondaryConsentText() {
        enrollmentConsentPageBinding.enrollmentSecondaryLegalBodyText.text =
            HtmlCompat.fromHtml(secondaryConsent, HtmlCompat.FROM_HTML_MODE_LEGACY)
        enrollmentConsentPageBinding.enrollmentSecondaryLegalBodyText.movementMethod =
            LinkClickMovementMethod(object : LinkClickMovementMethod.OnLinkClickedListener {
                override fun onLinkClicked(url: String): Boolean {
                    startActivity(
                        EnrollmentLegalDocActivity.createIntent(
                            context!!,
                            url
                        )
                    )
                    return true
                }
            })
    }

    /**
     * If terms or its content is null, the let gives null and the body text is cleared.
     */
    private fun showTermsText() {
        tncPageBinding.enrollmentLegalBodyText.text =
            terms?.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    private fun showPrivacyText() {
        tncPageBinding.enrollmentLegalBodyText.text =
            privacy?.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is read here, before onViewCreated replaces it. If createFragment did not
        // set it, the host activity supplies it.
        if (!::enrollmentPagePresenter.isInitialized) {
            enrollmentPagePresenter = (activity as EnrollmentPagePresenterProvider).getEnrollmentPagePresenter()
        }
        enrollmentConsentPageBinding = FragmentEnrollmentConsentPageBinding.inflate(inflater)
        tncPageBinding = FragmentEnrollmentTncPageBinding.inflate(inflater)
        // The cast is unchecked. If an id repeats, the last match wins, and a null title on a
        // matching element throws at the !!.
        elements = enrollmentPagePresenter.getElements() as List<EnrollmentElement>
        for (element in elements) {
            if (element.id == "secondary_consent") {
                hasSecondaryConsent = true
                secondaryConsent = element.title!!
            } else if (element.id == "toc") {
                hasToc = true
                tocText = element.title!!
            }
        }
        // Example: element ids ["toc"] set hasToc, so the consent root is returned. Ids ["other"]
        // leave both flags false, so the terms root is returned.
        return if (hasToc || hasSecondaryConsent) {
            enrollmentConsentPageBinding.root
        } else {
            tncPageBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mirrors the choice made in onCreateView by hiding the root of the binding that was not
        // returned.
        if (hasToc || hasSecondaryConsent) {
            tncPageBinding.root.isVisible = false
        } else {
            enrollmentConsentPageBinding.root.isVisible = false
        }
        enrollmentPagePresenter = (activity as EnrollmentPagePresenterProvider).getEnrollmentPagePresenter()
        enrollmentConsentPageBinding.enrollmentConsentPageTitle.typeface = AppFonts.robotoRegular
        enrollmentConsentPageBinding.enrollmentPrimaryLegalBodyText.typeface =
            AppFonts.robotoRegular
        enrollmentConsentPageBinding.enrollmentSecondaryLegalBodyText.typeface =
            AppFonts.robotoRegular
        // A click passes this view to the presenter for validation and submission.
        enrollmentConsentPageBinding.progressbuttonEnrollmentConsentPageCta.setOnClickListener {
            enrollmentPagePresenter.validateAndSubmitPage(this)
        }
        // Called last, once the fonts and the call-to-action listener are in place.
        enrollmentPagePresenter.showPage(this)
    }

    /**
     * Writes to the same primary body view that loadLegalDocs and bindTocText also set.
     */
    override fun showTerms(terms: ImcEnrollmentData.Terms) {
        enrollmentConsentPageBinding.enrollmentPrimaryLegalBodyText.text =
            terms.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showTermsError(it: Throwable?) {
    }

    override val pageType: PageType get() {
        return PageType.TERMS_AND_CONDITIONS
    }

    override fun showError(t: Throwable) {
    }

    /**
     * Returns the fragment's root view. This is null before onCreateView and after the view is
     * destroyed.
     */
    val pageView: View?
        get() = view

    override fun showPrivacy(privacy: ImcEnrollmentData.Privacy) {
        enrollmentConsentPageBinding.enrollmentPrimaryLegalBodyText.text =
            privacy.content?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /**
     * Runs in order: cache the legal docs, style the title and call-to-action, then build tab
     * buttons for the terms layout or bind the consent texts. Next it sets the first enabled
     * state, and last it adds switches and their listeners for the consent layout.
     */
    override fun showPage(page: EnrollmentPage, branding: Branding) {
        loadLegalDocs()
        applyTitleStyle(enrollmentConsentPageBinding.enrollmentConsentPageTitle, branding.theme)
        context?.let {
            enrollmentConsentPageBinding.enrollmentConsentPageTitle.text =
                replacePartnerPlaceholder(page.title, it)
        }
        enrollmentConsentPageBinding.progressbuttonEnrollmentConsentPageCta.text = page.cta

        // Tab buttons are built only for the terms layout. Each gets weight 6, so the two share
        // the container space equally, and a click swaps the body text and moves the selection.
        if (!hasSecondaryConsent && !hasToc) {
            val termsButton = LegalDocButton(context!!)
            val privacyButton = LegalDocButton(context!!)
            termsButton.button.text = getString(R.string.enrollment_button_terms)
            termsButton.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 6f)
            termsButton.accent = branding.buttons.primary.bgColor()

            privacyButton.button.text = getString(R.string.enrollment_button_privacy)
            privacyButton.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 6f)
            privacyButton.accent = branding.buttons.primary.bgColor()

            termsButton.button.text = getString(R.string.enrollment_button_terms)
            termsButton.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 6f)
            termsButton.accent = branding.buttons.success.bgColor()

            privacyButton.button.text = getString(R.string.enrollment_button_privacy)
            privacyButton.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 6f)
            privacyButton.accent = branding.buttons.success.bgColor()

            tncPageBinding.enrollmenttncpageButtonContainer.isVisible = true
            tncPageBinding.enrollmenttncpageButtonContainer.addView(termsButton)
            tncPageBinding.enrollmenttncpageButtonContainer.addView(privacyButton)
            termsButton.button.setOnClickListener {
                showTermsText()
                privacyButton.deselect()
                termsButton.select()
            }
            privacyButton.button.setOnClickListener {
                showPrivacyText()
                termsButton.deselect()
                privacyButton.select()
            }
        }
        if (hasToc) {
            bindTocText()
        }
        if (hasSecondaryConsent) {
            bindSecondaryConsentText()
        }
        // Both flags start false, so the first call applies the false state. The true state here
        // needs both flags, even when there is no secondary consent.
        if (tocAccepted && secondaryAccepted) {
            enrollmentConsentPageBinding.progressbuttonEnrollmentConsentPageCta.applyThemeState(
                branding.theme,
                true
            )
        } else {
            enrollmentConsentPageBinding.progressbuttonEnrollmentConsentPageCta.applyThemeState(
                branding.theme,
                false
            )
        }
        // The terms layout stops here, since the rest works with the switch fields.
        if (!hasSecondaryConsent && !hasToc) return
        context?.let {
            // first throws if page.fields has no "toc" entry, and the cast fails if that field is
            // not a BrandedSwitchField. This also runs when only secondary consent is present.
            tocField = page.fields.first { it.id == "toc" } as BrandedSwitchField
            val tocView = tocField.inflateFormView(it, branding)
            enrollmentConsentPageBinding.primaryEnrollmentSwitchContainer.addView(tocView)
            if (hasSecondaryConsent) {
                secondaryConsentField =
                    page.fields.first { it.id == "secondary_consent" } as BrandedSwitchField
                val secondaryView = secondaryConsentField.inflateFormView(it, branding)
                enrollmentConsentPageBinding.secondaryEnrollmentSwitchContainer.addView(
                    secondaryView,
                )
            }
        }
        // Turning toc on applies the true state when there is no secondary consent or it is
        // already accepted, then validates the page. Turning it off applies the false state.
        // Example: with secondary consent present but off, switching toc on keeps the false state
        // until the secondary switch is turned on.
        tocField.setOnSwitchFlippedListener {
            if (tocField.value) {
                tocAccepted = true
                if (!hasSecondaryConsent || secondaryAccepted) {
                    enrollmentConsentPageBinding.progressbuttonEnrollmentConsentPageCta.applyThemeState(
                        branding.theme,
                        true
                    )
                }
                page.validate()
            } else {
                tocAccepted = false
                enrollmentConsentPageBinding.progressbuttonEnrollmentConsentPageCta.applyThemeState(
                    branding.theme,
                    false
                )
            }
        }
        if (hasSecondaryConsent) {
            // Same as the toc listener, except enabling here needs toc to be accepted as well.
            secondaryConsentField.setOnSwitchFlippedListener {
                if (secondaryConsentField.value) {
                    secondaryAccepted = true
                    if (tocAccepted) {
                        enrollmentConsentPageBinding.progressbuttonEnrollmentConsentPageCta.applyThemeState(
                            branding.theme,
                            true
                        )
                    }
                    page.validate()
                } else {
                    secondaryAccepted = false
                    enrollmentConsentPageBinding.progressbuttonEnrollmentConsentPageCta.applyThemeState(
                        branding.theme,
                        false
                    )
                }
            }
        }
    }

    /**
     * Branding is applied in showPage from its own argument, so this override does nothing.
     */
    override fun applyBranding(branding: Branding) {}

    companion object {
        /**
         * Setting the presenter here lets onCreateView skip looking it up from the host activity.
         */
        fun createFragment(enrollmentPagePresenter: EnrollmentPagePresenter) =
            EnrollmentTermsAndConditionsPageFragment().apply {
                this.enrollmentPagePresenter = enrollmentPagePresenter
            }

        fun replacePartnerPlaceholder(str: String?, context: Context): String? {
            val filter = Regex("\\[\\[@partner\\]\\]")
            return if (str != null && filter.containsMatchIn(str)) {
                val replacement = context.getString(R.string.enrollment_partner_name)
                filter.replace(str, replacement)
            } else {
                str
            }
        }
    }
}

/*
 * Shows the page the presenter gives it, plus one line in the alert colour for each field title
 * passed to newInstance. The call-to-action button sends the page back to the presenter for
 * validation and submission. onViewCreated sets the fonts and the click listener and then asks the
 * presenter for the page. showPage fills the titles, handholding text and button from the page and
 * the branding theme, and rebuilds the list of field titles each time it runs. The titles are read
 * from the arguments on every access and are never kept in a field.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import app.alerts.EnrollmentPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import com.fentara.util.EnrollmentTextUtils
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentEnrollmentFixSubmissionErrorsPageBinding
import dagger.hilt.android.AndroidEntryPoint
import enrollment.view.EnrollmentPageView
import javax.inject.Inject

/**
 * The first page after a submission the server refused: the titles of the fields it rejected, one per line, and a
 * button that goes on to the pages holding them.
 */
@AndroidEntryPoint
class EnrollmentFixSubmissionErrorsPageFragment : Hilt_EnrollmentFixSubmissionErrorsPageFragment(
    R.layout.fragment_enrollment_fix_submission_errors_page
), EnrollmentPageView {

    /**
     * Filled in by Hilt when the fragment attaches; as a lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: EnrollmentPresenter

    private val binding: FragmentEnrollmentFixSubmissionErrorsPageBinding by viewBinding(
        FragmentEnrollmentFixSubmissionErrorsPageBinding::bind
    )

    /**
     * A fixed value: every instance of this fragment reports the same page type, whatever titles
     * it was given.
     */
    override val pageType: PageType
        get() = PageType.INTERNAL_FIX_SUBMISSION_ERRORS

    /**
     * Read again from the arguments on each access; with no arguments or no stored list it is
     * empty, so the page shows no title lines instead of failing.
     */
    private val fieldTitles: List<String>
        get() = arguments?.getStringArrayList(KEY_FIELD_TITLES).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the fonts are set here; text and theme styling wait for showPage, because they
        // depend on the page and the branding.
        binding.run {
            textviewEnrollmentfixsubmissionerrorspageTitle.typeface = AppFonts.robotoMedium
            textviewEnrollmentfixsubmissionerrorspageSubtitle.typeface = AppFonts.robotoRegular
            textviewEnrollmentfixsubmissionerrorspageHandholding.typeface = AppFonts.robotoRegular
            progressbuttonEnrollmentfixsubmissionerrorspageCta.setOnClickListener {
                // The fragment passes itself, so the presenter acts on this page view.
                mPresenter.validateAndSubmitPage(this@EnrollmentFixSubmissionErrorsPageFragment)
            }
        }
        // Called after the listener is set, so the button already works once the page content is
        // shown.
        mPresenter.showPage(this)
    }

    override fun showPage(page: EnrollmentPage, branding: Branding) {
        binding.run {
            applyTitleStyle(textviewEnrollmentfixsubmissionerrorspageTitle, branding.theme)
            textviewEnrollmentfixsubmissionerrorspageTitle.text = page.title

            applySubtitleStyle(textviewEnrollmentfixsubmissionerrorspageSubtitle, branding.theme)
            textviewEnrollmentfixsubmissionerrorspageSubtitle.text = page.subtitle

            textviewEnrollmentfixsubmissionerrorspageHandholding.run {
                applyHandholdingStyle(this, branding.theme)
                // Each link in the handholding text calls navigateTo with the value parsed for
                // that link.
                text = EnrollmentTextUtils.parseLinkedText(page.handholding) { mPresenter.navigateTo(it) }
                // Without LinkMovementMethod the link spans get no taps and the text would only
                // display.
                movementMethod = LinkMovementMethod.getInstance()
            }

            progressbuttonEnrollmentfixsubmissionerrorspageCta.applyTheme(branding.theme)
            progressbuttonEnrollmentfixsubmissionerrorspageCta.text = page.cta

            // One line per rejected field, in the order the presenter listed them.
            linearlayoutEnrollmentfixsubmissionserrorspageErrorlistcontainer.removeAllViews()
            // The container was cleared just above, so a second showPage call rebuilds the list
            // instead of adding to it: two titles shown twice still give two lines, not four.
            fieldTitles.forEach { title ->
                linearlayoutEnrollmentfixsubmissionserrorspageErrorlistcontainer.addView(TextView(context).apply {
                    text = title
                    typeface = AppFonts.robotoRegular
                    // Each line takes the theme's alert colour, not a fixed colour.
                    setTextColor(branding.theme.colors.alert())
                })
            }
        }
    }

    override fun showLoading() {
        binding.progressbuttonEnrollmentfixsubmissionerrorspageCta.isLoading = false
    }

    override fun hideLoading() {
        binding.progressbuttonEnrollmentfixsubmissionerrorspageCta.isLoading = true
    }

    override fun showError(error: Throwable) {
    }

    override fun applyBranding(branding: Branding) {
    }

    companion object {
        /**
         * A fully qualified key, so it cannot collide with another entry in the same argument
         * bundle.
         */
        private const val KEY_FIELD_TITLES = "com.vellania.imc.fragments.EnrollmentFixSubmissionErrorsPageFragment.KEY_FIELD_TITLES"

        /** The titles are kept in the arguments, so they survive when the system recreates the fragment. */
        fun newInstance(fieldTitles: Collection<String>) = EnrollmentFixSubmissionErrorsPageFragment().apply {
            // The titles are copied into an ArrayList because putStringArrayList takes only that
            // type; the collection's iteration order is kept, and so are any duplicates.
            arguments = Bundle().apply { putStringArrayList(KEY_FIELD_TITLES, ArrayList(fieldTitles)) }
        }
    }
}

/*
 * Shows the enrollment submit-error page: a title, a subtitle and one call-to-action button. Once
 * the view exists, onViewCreated sets the fonts, makes the button submit through the presenter and
 * then asks the presenter to show this view. The showPage override fills the widgets from the
 * EnrollmentPage content and the Branding theme.
 */
package com.vellania.imc.fragments

import app.alerts.EnrollmentPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import android.os.Bundle
import android.view.View
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentEnrollmentSubmitErrorPageBinding
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import enrollment.view.EnrollmentPageView

/**
 * Hilt injects mPresenter when the fragment attaches, and the layout given to the base class is
 * the view that binding wraps.
 */
@AndroidEntryPoint
class EnrollmentSubmitErrorPageFragment : Hilt_EnrollmentSubmitErrorPageFragment(
    R.layout.fragment_enrollment_submit_error_page
), EnrollmentPageView {

    @Inject
    lateinit var mPresenter: EnrollmentPresenter

    private val binding: FragmentEnrollmentSubmitErrorPageBinding by viewBinding(
        FragmentEnrollmentSubmitErrorPageBinding::bind
    )

    override val pageType: PageType
        get() = PageType.SUBMIT_ERROR_PAGE

    /**
     * This is the fragment's own view, so it is null before the view is created and after it is
     * destroyed.
     */
    val contentView: View?
        get() = view

    /**
     * Each widget gets its theme styling from branding.theme first and then its text from page, so
     * the text is shown in the themed style.
     */
    override fun showPage(page: EnrollmentPage, branding: Branding) {
        binding.textviewEnrollmenterrorpageTitle.also {
            applyTitleStyle(it, branding.theme)
            it.text = page.title
        }

        binding.textviewEnrollmenterrorpageSubtitle.also {
            applySubtitleStyle(it, branding.theme)
            it.text = page.subtitle
        }

        binding.progressbuttonEnrollmenterrorpageCta.also {
            it.applyTheme(branding.theme)
            it.text = page.cta
        }
    }

    override fun showError(e: Throwable?) {

    }

    fun onPageShown() {

    }

    fun onPageHidden() {

    }

    override fun applyBranding(branding: Branding) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textviewEnrollmenterrorpageTitle.typeface = AppFonts.robotoRegular
        binding.textviewEnrollmenterrorpageSubtitle.typeface = AppFonts.robotoRegular

        // A tap hands this view back to the presenter, which validates and submits the page.
        binding.progressbuttonEnrollmenterrorpageCta.setOnClickListener {
            mPresenter.validateAndSubmitPage(this)
        }

        // This call comes last, after the fonts and the click listener are already in place.
        mPresenter.showPage(this)
    }
}

/*
 * Shows a processing page with a title, a subtitle and a Lottie animation, acting as an
 * EnrollmentPageView for an injected EnrollmentPresenter. onViewCreated sets fonts and asks the
 * presenter to show the page, and the presenter calls back showPage with the page and branding.
 * onStart starts the animation after a short delay, and the loading, error and branding callbacks
 * do nothing.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.view.View
import app.alerts.EnrollmentPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.viewBinding
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentEnrollmentProcessingPageBinding
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import enrollment.view.EnrollmentPageView
import com.airbnb.lottie.SimpleColorFilter
import javax.inject.Inject

class EnrollmentProcessingPageFragment : Hilt_EnrollmentProcessingPageFragment(R.layout.fragment_enrollment_processing_page),
    EnrollmentPageView {

    private val binding by viewBinding(FragmentEnrollmentProcessingPageBinding::bind)

    /**
     * Takes the binding as a parameter so that the posted lambda in onStart can pass the binding
     * it captured.
     */
    private fun startAnimation(binding: FragmentEnrollmentProcessingPageBinding) {
        binding.imageviewEnrollmentprocessingpageAnimation?.playAnimation()
    }

    @Inject
    lateinit var mPresenter: EnrollmentPresenter

    fun getRootView(): View? = view

    override fun showPage(page: EnrollmentPage, branding: Branding) {
        binding.apply {
            textviewEnrollmentprocessingpageTitle.apply {
                applyTitleStyle(this, branding.theme)
                text = page.title
            }

            textviewEnrollmentprocessingpageSubtitle.apply {
                applySubtitleStyle(this, branding.theme)
                text = page.subtitle
            }

            // Tints the animation with the branding's primary colour through Lottie's
            // SimpleColorFilter.
            imageviewEnrollmentprocessingpageAnimation.setColorFilter(SimpleColorFilter(branding.theme.colors.primaryColor()))
        }
    }

    override fun showLoading() {
        // no op
    }

    override fun hideLoading() {
        // no op
    }

    override fun showError(error: Throwable?) {
        // no op
    }

    /**
     * Identifies this fragment to callers as the processing page.
     */
    override val pageType: PageType get() = PageType.PROCESSING_PAGE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            textviewEnrollmentprocessingpageTitle.typeface = AppFonts.robotoMedium
            textviewEnrollmentprocessingpageSubtitle.typeface = AppFonts.robotoMedium
        }
        mPresenter.showPage(this)
    }

    override fun onStart() {
        super.onStart()
        binding.apply {
            // Posting on the view runs playback on the main thread after the delay. Every onStart
            // posts again, so playAnimation runs each time the fragment restarts.
            imageviewEnrollmentprocessingpageAnimation.postDelayed({
                startAnimation(this)
            }, ANIMATION_DELAY)
        }
    }

    /**
     * This doesn't change anything on the page
     */
    override fun applyBranding(branding: Branding) {
        // no op
    }

    private companion object {
        /**
         * Milliseconds, because postDelayed takes its delay in ms.
         */
        const val ANIMATION_DELAY: Long = 250
    }
}

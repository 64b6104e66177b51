/*
 * Shows the step where the user picks a security question, and submits the page as soon as a
 * choice is made. onViewCreated sets the typefaces, clears the form container, hides the
 * call-to-action button and then calls presenter.showPage with this fragment as the view. showPage
 * styles the header texts, registers a selection listener on the "challenge_question" radio group
 * and inflates that group into the container. Because a selection is the submission, showLoading
 * and hideLoading do nothing.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentEnrollmentPageBinding
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import com.fentara.util.EnrollmentTextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import enrollment.view.EnrollmentPageView
import app.alerts.EnrollmentPresenter
import app.enrollment.ui.AppFonts
import app.enrollment.ui.RadioGroupBrandedField
import app.enrollment.ui.viewBinding

@AndroidEntryPoint
class EnrollmentSecurityQuestionPageFragment : Hilt_EnrollmentSecurityQuestionPageFragment(R.layout.fragment_enrollment_page),
    EnrollmentPageView {
    @Inject
    lateinit var mPresenter: EnrollmentPresenter

    override val pageType: PageType
        get() = PageType.SECURITY_QUESTION

    private val binding by viewBinding(FragmentEnrollmentPageBinding::bind)
    val session: View?
        get() = view

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showPage(page: EnrollmentPage, branding: Branding): Unit = with(binding) {
        // Header and subtext
        textviewEnrollmentpageTitle.apply {
            // Unlike the answer page, typefaces are not set here, because onViewCreated sets them
            // once.
            applyTitleStyle(this, branding.theme)
            text = page.title
        }
        textviewEnrollmentpageSubtitle.apply {
            applySubtitleStyle(this, branding.theme)
            text = page.subtitle
        }
        textviewEnrollmentpageHandholding.apply {
            applyHandholdingStyle(this, branding.theme)
            // Link taps call mPresenter.navigateTo with the link target, and the
            // LinkMovementMethod is what makes those spans tappable.
            text = EnrollmentTextUtils.parseLinkedText(
                text = page.handholding
            ) { target ->
                mPresenter.navigateTo(target)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Question field; selecting a choice submits the page
        linearlayoutEnrollmentpageFormcontainer.apply {
            // Clearing first keeps repeated showPage calls from adding the radio group more than
            // once.
            removeAllViews()
            // first throws if no field has this id, and the cast throws for any type other than
            // RadioGroupBrandedField.
            page.fields.first { it.id == "challenge_question" }
                .let { field ->
                    (field as RadioGroupBrandedField).let {
                        // Each selection calls validateAndSubmitPage with this fragment; both
                        // listener arguments are ignored.
                        it.setOnSelectedListener { _, _ ->
                            mPresenter.validateAndSubmitPage(this@EnrollmentSecurityQuestionPageFragment)
                        }
                        // Without a context nothing is inflated, but the listener above has
                        // already been set.
                        this@EnrollmentSecurityQuestionPageFragment.context?.let { context ->
                            addView(
                                field.inflateFormView(context, branding)
                            )
                        }
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            textviewEnrollmentpageTitle.typeface = AppFonts.robotoMedium
            textviewEnrollmentpageSubtitle.typeface = AppFonts.robotoRegular
            txtvEnrollmentpageHelpText.typeface = AppFonts.robotoRegular
            textviewEnrollmentpageHandholding.typeface = AppFonts.robotoRegular

            linearlayoutEnrollmentpageFormcontainer.removeAllViews()
            // The button is hidden because choosing an option submits the page, so this page has
            // no separate submit action.
            progressbuttonEnrollmentpageCta.visibility = View.GONE
        }

        mPresenter.showPage(view = this)
    }

    override fun applyBranding(branding: Branding) {}
    override fun showError(e: Throwable) {}
}

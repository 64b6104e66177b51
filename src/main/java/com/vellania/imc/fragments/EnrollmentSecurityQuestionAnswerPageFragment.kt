/*
 * Shows the step where the user answers a security question. onViewCreated clears the form
 * container, makes the call-to-action button submit through the injected presenter, and then calls
 * presenter.showPage with this fragment as the view. showPage styles the title, subtitle and
 * handholding text from branding.theme and sets the button label. It then fills the form with a
 * text label for the question and an inflated input for the answer, both found by field id.
 * showLoading and hideLoading switch the button's isLoading flag, so progress appears on the
 * button itself.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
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
import app.enrollment.ui.TextInputBrandedField
import app.enrollment.ui.bindImeActionListener
import app.enrollment.ui.viewBinding

@AndroidEntryPoint
class EnrollmentSecurityQuestionAnswerPageFragment :  Hilt_EnrollmentSecurityQuestionAnswerPageFragment(R.layout.fragment_enrollment_page), EnrollmentPageView {
    @Inject
    lateinit var mPresenter: EnrollmentPresenter

    override val pageType: PageType
        get() = PageType.SECURITY_QUESTION_ANSWER

    private val binding by viewBinding(FragmentEnrollmentPageBinding::bind)
    val session: View?
        get() = view

    /**
     * This sets the button's loading state; hideLoading below clears it again.
     */
    override fun showLoading() = with(binding){
            progressbuttonEnrollmentpageCta.isLoading = true
    }

    override fun hideLoading() = with(binding) {
            progressbuttonEnrollmentpageCta.isLoading = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The container is also cleared in showPage, so it starts empty before any page content
        // arrives.
        binding.linearlayoutEnrollmentpageFormcontainer.removeAllViews()

        // Every tap hands this fragment to validateAndSubmitPage, whether the tap comes before or
        // after the fields exist.
        binding.progressbuttonEnrollmentpageCta.setOnClickListener {
            mPresenter.validateAndSubmitPage(this)
        }

        // This runs after the click listener is set, so the button is already wired when showPage
        // fills the form.
        mPresenter.showPage(view = this)
    }

    override fun showPage(page: EnrollmentPage, branding: Branding): Unit = with(binding) {
        // Header and subtext
        textviewEnrollmentpageTitle.apply {
            applyTitleStyle(this, branding.theme)
            text = page.title
            typeface = AppFonts.robotoMedium
        }
        textviewEnrollmentpageSubtitle.apply {
            applySubtitleStyle(this, branding.theme)
            text = page.subtitle
            typeface = AppFonts.robotoRegular
        }
        textviewEnrollmentpageHandholding.apply {
            applyHandholdingStyle(this, branding.theme)
            typeface = AppFonts.robotoRegular
            // Link taps in the parsed handholding text call mPresenter.navigateTo with the link
            // target. Clickable spans only respond to taps once a LinkMovementMethod is set, which
            // happens below.
            text = EnrollmentTextUtils.parseLinkedText(
                text = page.handholding
            ) { target ->
                mPresenter.navigateTo(target)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Call to action and form fields
        progressbuttonEnrollmentpageCta.applyTheme(branding.theme)
        progressbuttonEnrollmentpageCta.text = page.cta

        linearlayoutEnrollmentpageFormcontainer.apply {
            // Clearing first stops repeated showPage calls from stacking duplicate fields.
            removeAllViews()
            // first throws NoSuchElementException if no field has this id, and the cast throws if
            // the field is not a RadioGroupBrandedField. The question is shown as a plain TextView
            // holding the field's value, not as an inflated radio group.
            page.fields.first { it.id == "challenge_question" }.let { field ->
                (field as RadioGroupBrandedField).let {
                    // Field label
                    addView(
                        TextView(this@EnrollmentSecurityQuestionAnswerPageFragment.context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // Here context is the TextView's own. The bottom margin is set
                                // only when the dimension resolves; otherwise it stays at the
                                // default.
                                context?.resources?.getDimensionPixelSize(R.dimen.spacing_default)
                                    ?.let { spacing -> bottomMargin = spacing }
                            }
                            textSize = 16f
                            styleFormText(this, branding.theme)
                            text = it.value
                            typeface = AppFonts.robotoMedium
                        }
                    )
                }

                txtvEnrollmentpageHelpText.typeface = AppFonts.robotoRegular
            }

            // The same rules apply as for the question field: a missing id or a different field
            // type throws.
            page.fields.first { it.id == "challenge_answer" }
                .let { field ->
                    (field as TextInputBrandedField).let {
                        // If the fragment has no context, the answer input is not added at all.
                        this@EnrollmentSecurityQuestionAnswerPageFragment.context?.let { context ->
                            val binded = field.inflateFormView(context, branding)
                            // The answer input's keyboard action is bound to the presenter
                            if (field.id == "challenge_answer") {
                                // This passes the presenter and this fragment to the binding, so
                                // the keyboard action on the answer goes through the same
                                // presenter as the button.
                                bindImeActionListener(binded, mPresenter, this@EnrollmentSecurityQuestionAnswerPageFragment)
                            }
                            addView(
                                binded
                            )
                        }
                    }
                }
        }
    }

    companion object {}

    /**
     * Both are empty, so branding only takes effect through showPage and errors are not shown
     * here.
     */
    override fun applyBranding(branding: Branding) {}
    override fun showError(e: Throwable) {}
}

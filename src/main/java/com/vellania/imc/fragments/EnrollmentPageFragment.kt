/*
 * Shows one enrollment step whose page type is read back from the fragment arguments written by
 * newInstance. onViewCreated sets fonts, clears the form, wires the call-to-action button to the
 * presenter and takes that presenter from the host activity. It then calls showPage(this) on the
 * presenter, which answers through the showPage override with the page and its branding. That
 * override styles the texts and inflates one view per form field. Each field view goes into the
 * main form container, the marketing container or is held back so it can follow the user id field.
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
import app.alerts.EnrollmentPagePresenter
import app.network.EnrollmentPagePresenterProvider
import app.enrollment.ui.AppFonts
import app.enrollment.ui.bindImeActionListener
import app.enrollment.ui.viewBinding
import enrollment.view.EnrollmentPageView

class EnrollmentPageFragment :
    Hilt_EnrollmentPageFragment(R.layout.fragment_enrollment_page), EnrollmentPageView {

    private val binding: FragmentEnrollmentPageBinding by viewBinding(FragmentEnrollmentPageBinding::bind)
    /**
     * The cast fails if the fragment was made without newInstance, because the key is then missing
     * and null cannot be cast to PageType.
     */
    override val pageType: PageType
        get() = (arguments?.getSerializable("com.vellania.imc.fragments.EnrollmentPageFragment.KEY_PAGE_TYPE") as PageType)
    lateinit var mPresenter: EnrollmentPagePresenter

    companion object {
        /**
         * Writes the page type under the same key that the pageType getter reads.
         */
        fun newInstance(pageType: PageType) = EnrollmentPageFragment().apply {
            arguments = Bundle().apply {
                putSerializable("com.vellania.imc.fragments.EnrollmentPageFragment.KEY_PAGE_TYPE", pageType)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            textviewEnrollmentpageTitle.typeface = AppFonts.getRobotoMedium()
            textviewEnrollmentpageSubtitle.typeface = AppFonts.getRobotoRegular()
            txtvEnrollmentpageHelpText.typeface = AppFonts.getRobotoRegular()
            textviewEnrollmentpageHandholding.typeface = AppFonts.getRobotoRegular()
            // Empties the form container before the presenter fills it through showPage.
            linearlayoutEnrollmentpageFormcontainer.removeAllViews()
            progressbuttonEnrollmentpageCta.setOnClickListener {
                mPresenter.validateAndSubmitPage(this@EnrollmentPageFragment)
            }
        }
        // The host activity must implement EnrollmentPagePresenterProvider, or this cast throws.
        val provider = activity as EnrollmentPagePresenterProvider
        mPresenter = provider.getEnrollmentPagePresenter()
        // Must run after mPresenter is assigned, because the presenter calls back into this
        // fragment.
        mPresenter.showPage(this)
    }

    override fun showPage(page: EnrollmentPage, branding: Branding) {
        binding.run {
            applyTitleStyle(textviewEnrollmentpageTitle, branding.theme)
            textviewEnrollmentpageTitle.text = page.title

            applySubtitleStyle(textviewEnrollmentpageSubtitle, branding.theme)
            textviewEnrollmentpageSubtitle.text = page.subtitle

            progressbuttonEnrollmentpageCta.applyTheme(branding.theme)
            progressbuttonEnrollmentpageCta.text = page.cta

            textviewEnrollmentpageHandholding.run {
                applyHandholdingStyle(this, branding.theme)
                // Each link in the handholding text calls the presenter's navigateTo with that
                // link's target.
                text = EnrollmentTextUtils.parseLinkedText(page.handholding) {
                    mPresenter.navigateTo(it)
                }
                // Without this movement method the link spans would not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }

            txtvEnrollmentpageHelpText.text = page.helpText

            // The middle container is shown only on the EMAIL page and hidden on every other page
            // type.
            when (pageType) {
                PageType.EMAIL -> {
                    llEnrollmentpageMiddleContainer.visibility = View.VISIBLE
                }
                else -> {
                    llEnrollmentpageMiddleContainer.visibility = View.GONE
                }
            }
            // Both containers are cleared so that a repeated showPage call does not add the same
            // fields twice.
            linearlayoutEnrollmentpageFormcontainer.removeAllViews()
            llEnrollmentpageMarketingContainer.removeAllViews()
            var emailView: View? = null
            page.fields.forEach { baseFormField ->
                context?.let {
                    val formFieldView = baseFormField.inflateFormView(it, branding)
                    // Only these field ids get the IME action listener that is bound with the
                    // presenter.
                    when (baseFormField.id) {
                        "email_address", "zip_code", "CVV", "ssn", "phone", "password", "last_name" -> {
                            bindImeActionListener(formFieldView, mPresenter, this@EnrollmentPageFragment)
                        }
                    }
                    // Decides where each view goes: the email view is held back, marketing fields
                    // go to their own container and every other field goes into the main form.
                    when (baseFormField.id) {
                        BaseFormFieldIds.EMAIL_ADDRESS -> {
                            emailView = formFieldView
                        }
                        "marketing_1", "marketing_2" -> {
                            llEnrollmentpageMarketingContainer.addView(formFieldView)
                            // The separator line appears as soon as any marketing field is added.
                            vEnrollmentpageLine.visibility = View.VISIBLE
                        }
                        else -> {
                            linearlayoutEnrollmentpageFormcontainer.addView(formFieldView)
                            // The email field is placed right after the user id field.
                            if (baseFormField.id == "user_id") {
                                // Copies the captured var into a local val so that the null check
                                // can smart-cast it.
                                val email = emailView
                                if (email != null) {
                                    linearlayoutEnrollmentpageFormcontainer.addView(email)
                                } else {
                                    // When no email field has been seen before the user id field,
                                    // the user id field gets the IME action listener instead.
                                    bindImeActionListener(formFieldView, mPresenter, this@EnrollmentPageFragment)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showLoading() {
        binding.progressbuttonEnrollmentpageCta.isLoading = false
    }

    override fun hideLoading() {
        binding.progressbuttonEnrollmentpageCta.isLoading = true
    }

    override fun showMessage(message: String) {
       super<EnrollmentPageView>.showMessage(message)
    }

    override fun showError(t: Throwable) {
    }

    override fun applyBranding(branding: Branding) {
    }

    /**
     * This is the fragment's own view, so it is null before the view is created and after it is
     * destroyed.
     */
    val rootView: View?
        get()  = view

    private object BaseFormFieldIds {
        const val EMAIL_ADDRESS = "email_address"
    }
}

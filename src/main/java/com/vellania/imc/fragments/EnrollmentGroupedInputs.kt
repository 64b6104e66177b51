/*
 * Shows the fields of the page that the presenter supplies, each one inflating its own form view,
 * and a save button that hands the page back to the presenter. newInstance stores the page type in
 * the arguments, and the pageType getter reads it back. Every showPage call rebuilds the list of
 * fields from scratch.
 */
package com.vellania.imc.fragments

import android.os.Bundle
import android.view.View
import app.alerts.EnrollmentPagePresenter
import app.enrollment.ui.viewBinding
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import com.vellania.imc.R
import com.vellania.imc.api.dto.Branding
import com.vellania.imc.databinding.FragmentEnrollmentGroupedInputsBinding
import dagger.hilt.android.AndroidEntryPoint
import enrollment.view.EnrollmentPageView
import javax.inject.Inject

/**
 * The inputs behind one grouped field of the billing page (the billing name or the billing address), opened over
 * the form; saving validates them and takes the form back to the billing page.
 */
@AndroidEntryPoint
class EnrollmentGroupedInputs : Hilt_EnrollmentGroupedInputs(R.layout.fragment_enrollment_grouped_inputs), EnrollmentPageView {

    /**
     * Injected by Hilt when the fragment attaches; reading it earlier throws.
     */
    @Inject
    lateinit var mPresenter: EnrollmentPagePresenter

    private val binding: FragmentEnrollmentGroupedInputsBinding by viewBinding(FragmentEnrollmentGroupedInputsBinding::bind)

    /** BILLING_NAME or BILLING_ADDRESS, as newInstance stored it. */
    override val pageType: PageType
        get() = arguments?.getSerializable(KEY_PAGE_TYPE) as PageType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment passes itself, so the presenter validates and submits this page.
        binding.saveButton.setOnClickListener { mPresenter.validateAndSubmitPage(this) }
        mPresenter.showPage(this)
    }

    override fun showPage(page: EnrollmentPage, branding: Branding) {
        binding.run {
            // Clearing first means that a repeated showPage replaces the fields instead of
            // appending them.
            linearLayout.removeAllViews()
            // A field is skipped when the fragment has no context, for example after it is
            // detached.
            page.fields.forEach { field ->
                context?.let { linearLayout.addView(field.inflateFormView(it, branding)) }
            }
            saveButton.applyTheme(branding.theme)
            saveButton.text = page.cta
        }
    }

    override fun showLoading() {
        binding.saveButton.isLoading = false
    }

    override fun hideLoading() {
        binding.saveButton.isLoading = true
    }

    override fun showError(error: Throwable) {
    }

    override fun applyBranding(branding: Branding) {
    }

    companion object {
        private const val KEY_PAGE_TYPE = "com.vellania.imc.fragments.EnrollmentGroupedInputs.KEY_PAGE_TYPE"

        fun newInstance(type: PageType) = EnrollmentGroupedInputs().apply {
            // PageType is stored as a Serializable and cast back to PageType in the pageType
            // getter.
            arguments = Bundle().apply { putSerializable(KEY_PAGE_TYPE, type) }
        }
    }
}

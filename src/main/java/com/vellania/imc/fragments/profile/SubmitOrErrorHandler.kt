package com.vellania.imc.fragments.profile

import android.view.View
import com.fentara.enrollment.fields.BaseFormField

class SubmitOrErrorHandler(
    private val fragment: AddMonitoredInfoItemFragment,
) : (BaseFormField.ValidationResult) -> Unit {
    /**
     * Submitting needs both the email result and fragment.validateInput() to pass.
     */
    override fun invoke(isEmailValid: BaseFormField.ValidationResult) {
        if (isEmailValid.isValid && fragment.validateInput()) {
            fragment.binding.flLoading.rootLayout.visibility = View.VISIBLE
            fragment.monitoredActivity.viewModel.submitElement(
                fragment.type,
                fragment.emailField?.value
            )
            fragment.closeFragment()
        } else {
            // The same message goes to both email fields; without a non-empty message no error
            // appears, even when only validateInput() failed.
            isEmailValid.errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    fragment.emailField?.run {
                        errorTextView?.visibility = View.VISIBLE
                        errorMessage = isEmailValid.errorMessage
                    }
                    fragment.confirmEmailField?.run {
                        errorTextView?.visibility = View.VISIBLE
                        errorMessage = isEmailValid.errorMessage
                    }
                }
            }
        }
    }
}

/*
 * Handles the credit card result. On a pass it shows the loading overlay, submits the fragment's
 * type and card value through the activity's view model, and closes the fragment. On a failure it
 * only shows the error on the card field.
 */
package com.vellania.imc.fragments.profile

import android.view.View
import com.fentara.enrollment.fields.BaseFormField

class SubmitValidationHandler(
    private val fragment: AddMonitoredInfoItemFragment,
) : (BaseFormField.ValidationResult) -> Unit {
    override fun invoke(isCreditCardValid: BaseFormField.ValidationResult) {
        if (isCreditCardValid.isValid) {
            // The overlay goes up before submitElement is called and before the fragment closes.
            fragment.binding.flLoading.rootLayout.visibility = View.VISIBLE
            // If the card field is null, a null value is passed to submitElement.
            fragment.monitoredActivity.viewModel.submitElement(
                fragment.type,
                fragment.creditCardField?.value
            )
            fragment.closeFragment()
        } else {
            // A null or empty message leaves the field without a visible error.
            isCreditCardValid.errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    fragment.creditCardField?.run {
                        errorTextView?.visibility = View.VISIBLE
                        errorMessage = isCreditCardValid.errorMessage
                    }
                }
            }
        }
    }
}

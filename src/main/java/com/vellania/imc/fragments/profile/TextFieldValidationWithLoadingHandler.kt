/*
 * Stores each result in the shared valid flag. On a pass it may also show the fragment's loading
 * overlay, and on a failure it clears the flag and shows the error on the final input field.
 */
package com.vellania.imc.fragments.profile

import android.view.View
import com.fentara.enrollment.fields.BaseFormField
import kotlin.jvm.internal.Ref

class TextFieldValidationWithLoadingHandler(
    private val validFlag: Ref.BooleanRef,
    private val loadingFlag: Ref.BooleanRef,
    private val fragment: AddMonitoredInfoItemFragment,
) : (BaseFormField.ValidationResult) -> Unit {
    override fun invoke(validation: BaseFormField.ValidationResult) {
        if (validation.isValid) {
            // Set before the check, so with loading true the overlay appears, and with loading
            // false only the flag changes.
            validFlag.element = true
            // Show the loading overlay only when the other flag is already set.
            if (loadingFlag.element) {
                fragment.binding.flLoading.rootLayout.visibility = View.VISIBLE
            }
        } else {
            // The overlay is not touched on failure.
            validFlag.element = false
            // If the field is null, the flag is still cleared but no error is shown.
            fragment.finalInputField?.run {
                errorTextView?.visibility = View.VISIBLE
                errorMessage = validation.errorMessage
            }
        }
    }
}

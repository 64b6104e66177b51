/*
 * Validation callback for the bank routing field that sets the combined flag only when this result
 * passes and the other valid flag is already true. Otherwise it may show an error on that field.
 */
package com.vellania.imc.fragments.profile

import android.view.View
import com.fentara.enrollment.fields.BaseFormField
import kotlin.jvm.internal.Ref

class CombinedValidationHandler(
    private val validFlag: Ref.BooleanRef,
    private val combinedFlag: Ref.BooleanRef,
    private val fragment: AddMonitoredInfoItemFragment,
) : (BaseFormField.ValidationResult) -> Unit {
    override fun invoke(validation: BaseFormField.ValidationResult) {
        // The combined flag is only ever set to true here, never cleared. So once both checks have
        // passed together, a later failure leaves it true.
        if (validation.isValid && validFlag.element) {
            combinedFlag.element = true
        } else {
            // A null or empty message changes nothing. That includes a passing result whose
            // partner flag is still false.
            validation.errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    fragment.bankRoutingField?.run {
                        errorTextView?.visibility = View.VISIBLE
                        errorMessage = validation.errorMessage
                    }
                }
            }
        }
    }
}

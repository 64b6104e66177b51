/*
 * Sets the shared flag when a result passes and, when it fails, shows a non-empty message on the
 * bank account field without touching the flag.
 */
package com.vellania.imc.fragments.profile

import android.view.View
import com.fentara.enrollment.fields.BaseFormField
import kotlin.jvm.internal.Ref

class TextFieldErrorMessageGate(
    private val validFlag: Ref.BooleanRef,
    private val fragment: AddMonitoredInfoItemFragment,
) : (BaseFormField.ValidationResult) -> Unit {
    override fun invoke(validation: BaseFormField.ValidationResult) {
        if (validation.isValid) {
            // A failure never sets this back to false, so one earlier pass stays recorded even
            // after later failures.
            validFlag.element = true
        } else {
            // Only non-null, non-empty messages reach the field. Otherwise nothing happens at all.
            validation.errorMessage?.let { error ->
                if (error.isNotEmpty()) {
                    fragment.bankAccountField?.run {
                        errorTextView?.visibility = View.VISIBLE
                        errorMessage = validation.errorMessage
                    }
                }
            }
        }
    }
}

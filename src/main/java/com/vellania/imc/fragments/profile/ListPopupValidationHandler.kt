/*
 * Copies each validation result into the shared flag and, on failure, shows the message on the
 * fragment's drivers state field.
 */
package com.vellania.imc.fragments.profile

import android.view.View
import com.fentara.enrollment.fields.BaseFormField
import kotlin.jvm.internal.Ref

class ListPopupValidationHandler(
    private val validFlag: Ref.BooleanRef,
    private val fragment: AddMonitoredInfoItemFragment,
) : (BaseFormField.ValidationResult) -> Unit {
    override fun invoke(validation: BaseFormField.ValidationResult) {
        if (validation.isValid) {
            validFlag.element = true
        } else {
            // Reset on every failure, so the flag always reflects the latest result.
            validFlag.element = false
            // With no field, only the flag changes. The message is set without checking whether it
            // is empty.
            fragment.driversStateField?.run {
                errorTextView?.visibility = View.VISIBLE
                errorMessage = validation.errorMessage
            }
        }
    }
}

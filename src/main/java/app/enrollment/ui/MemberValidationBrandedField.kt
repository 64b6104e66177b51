/*
 * A member validation form field that first runs the base attribute customization and then applies
 * text input branding, but only when the branding argument is a Branding instance.
 */
package app.enrollment.ui

import app.branding.brandTextInputField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.MemberValidationFormField
import com.fentara.util.RxUserValidator

class MemberValidationBrandedField(element: EnrollmentElement, rxValidator: RxUserValidator) : MemberValidationFormField(element, rxValidator) {
    override fun customizeAttributes(branding: Any?) {
        super.customizeAttributes(branding)
        if (branding is Branding) {
            brandTextInputField(branding)
        }
    }
}

/*
 * A phone number field that runs the base customization and then applies text input branding when
 * the argument is a Branding instance.
 */
package app.enrollment.ui

import app.branding.brandTextInputField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.PhoneNumberField

class PhoneNumberBrandedField(element: EnrollmentElement) : PhoneNumberField(element) {
    override fun customizeAttributes(branding: Any?) {
        super.customizeAttributes(branding)
        if (branding is Branding) {
            brandTextInputField(branding)
        }
    }
}

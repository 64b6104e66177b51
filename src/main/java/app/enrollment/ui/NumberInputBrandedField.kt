/*
 * A number input form field that runs the base customization and then applies text input branding
 * when given a Branding instance.
 */
package app.enrollment.ui

import app.branding.brandTextInputField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.NumberInputFormField

class NumberInputBrandedField(element: EnrollmentElement) : NumberInputFormField(element) {
    override fun customizeAttributes(branding: Any?) {
        super.customizeAttributes(branding)
        if (branding is Branding) {
            brandTextInputField(branding)
        }
    }
}

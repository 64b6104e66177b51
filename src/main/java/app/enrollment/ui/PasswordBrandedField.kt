/*
 * A password field that runs the base customization and, for a Branding instance, applies text
 * input branding followed by password-specific branding.
 */
package app.enrollment.ui

import app.branding.brandPasswordField
import app.branding.brandTextInputField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.PasswordField

class PasswordBrandedField(element: EnrollmentElement) : PasswordField(element) {
    override fun customizeAttributes(branding: Any?) {
        super.customizeAttributes(branding)
        if (branding is Branding) {
            brandTextInputField(branding)
            brandPasswordField(branding)
        }
    }
}

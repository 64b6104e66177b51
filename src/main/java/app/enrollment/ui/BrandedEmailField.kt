/*
 * EmailField whose customizeAttributes runs the base customization first, then brandTextInputField
 * only for a Branding token; any other token, null included, gets only the base step.
 */
package app.enrollment.ui

import app.branding.brandTextInputField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.EmailField

class BrandedEmailField(element: EnrollmentElement) : EmailField(element) {
    override fun customizeAttributes(token: Any?) {
        super.customizeAttributes(token)

        if (token is Branding) {
            brandTextInputField(token)
        }
    }
}

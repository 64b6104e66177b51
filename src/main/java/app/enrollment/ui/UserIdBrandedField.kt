/*
 * A user ID field that passes the validator and tag through to its base class. It runs the base
 * customization and then applies text input branding for a Branding instance.
 */
package app.enrollment.ui

import app.branding.brandTextInputField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.UserIDFormField
import com.fentara.util.RxUserValidator

class UserIdBrandedField(element: EnrollmentElement, rxValidator: RxUserValidator, tag: Int) : UserIDFormField(element, rxValidator, tag) {
    override fun customizeAttributes(branding: Any?) {
        super.customizeAttributes(branding)
        if (branding is Branding) {
            brandTextInputField(branding)
        }
    }
}

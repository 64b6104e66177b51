/*
 * A state list popup field that runs the base customization and then applies list popup branding
 * when the argument is a Branding instance.
 */
package app.enrollment.ui

import app.branding.brandListPopupField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.StateListPopupFormField

class StateListBrandedField(element: EnrollmentElement) : StateListPopupFormField(element) {
    override fun customizeAttributes(branding: Any?) {
        super.customizeAttributes(branding)
        if (branding is Branding) {
            brandListPopupField(branding)
        }
    }
}

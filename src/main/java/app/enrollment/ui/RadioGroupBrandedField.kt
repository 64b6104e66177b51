/*
 * An open radio group form field that subclasses can extend. It runs the base customization and
 * then applies radio group branding for a Branding instance.
 */
package app.enrollment.ui

import app.branding.brandRadioGroup
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.RadioGroupFormField

open class RadioGroupBrandedField(element: EnrollmentElement) : RadioGroupFormField(element) {
    override fun customizeAttributes(branding: Any?) {
        super.customizeAttributes(branding)
        if (branding is Branding)
            brandRadioGroup(branding)
    }
}

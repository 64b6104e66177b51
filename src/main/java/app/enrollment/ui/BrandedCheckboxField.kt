/*
 * Checkbox field whose box is tinted from the Branding after the base customization runs;
 * non-Branding or null metadata leaves only the base customization.
 */
package app.enrollment.ui

import app.branding.tintCheckBox
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.CheckboxFormField

class BrandedCheckboxField(element: EnrollmentElement) : CheckboxFormField(element) {
    override fun customizeAttributes(customizationMetadata: Any?) {
        super.customizeAttributes(customizationMetadata)
        if (customizationMetadata is Branding) {
            tintCheckBox(customizationMetadata)
        }
    }
}

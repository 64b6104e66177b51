/*
 * Config-parameter edit field: base customization runs first, then the edit field is branded if
 * the metadata is a Branding, otherwise nothing more happens.
 */
package app.enrollment.ui

import app.branding.brandEditField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.ConfigParameterField

class BrandedConfigParameterField(element: EnrollmentElement) :
    ConfigParameterField(element) {
    override fun customizeAttributes(customizationMetadata: Any?) {
        super.customizeAttributes(customizationMetadata)
        if (customizationMetadata is Branding) {
            brandEditField(customizationMetadata)
        }
    }
}

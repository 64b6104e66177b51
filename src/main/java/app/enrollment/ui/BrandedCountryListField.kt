/*
 * Country list popup field that brands the popup field after the base customization, only when the
 * metadata passed in is a Branding.
 */
package app.enrollment.ui

import app.branding.brandListPopupField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.CountryListPopupFormField

class BrandedCountryListField(element: EnrollmentElement) : CountryListPopupFormField(element) {
    override fun customizeAttributes(customizationMetadata: Any?) {
        super.customizeAttributes(customizationMetadata)
        if (customizationMetadata is Branding) {
            brandListPopupField(customizationMetadata)
        }
    }
}

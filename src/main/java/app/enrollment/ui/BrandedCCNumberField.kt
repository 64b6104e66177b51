/*
 * Card-number field that first applies the base customization and then, only when the metadata is
 * a Branding, styles the text input and tints its camera icon; other metadata keeps just the base
 * styling.
 */
package app.enrollment.ui

import app.branding.brandTextInputField
import app.branding.tintCameraIcon
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.CCNumberField

class BrandedCCNumberField(element: EnrollmentElement) : CCNumberField(element) {
    override fun customizeAttributes(customizationMetadata: Any?) {
        super.customizeAttributes(customizationMetadata)
        if (customizationMetadata is Branding) {
            brandTextInputField(customizationMetadata)
            tintCameraIcon(customizationMetadata)
        }
    }
}

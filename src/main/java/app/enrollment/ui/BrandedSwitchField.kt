/*
 * Compact switch field that applies switch branding for Branding metadata; it does not call the
 * base customizeAttributes, so only the branding step runs.
 */
package app.enrollment.ui

import app.branding.brandCompactSwitch
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.CompactSwitchField

class BrandedSwitchField(element: EnrollmentElement) : CompactSwitchField(element) {
    override fun customizeAttributes(customizationMetadata: Any?) {
        if (customizationMetadata is Branding) {
            brandCompactSwitch(customizationMetadata)
        }
    }
}

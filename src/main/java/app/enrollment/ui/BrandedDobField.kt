/*
 * Date-of-birth field styled with brandDobField after the base customization, only when the
 * metadata is a Branding instance.
 */
package app.enrollment.ui

import app.branding.brandDobField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.DobField

class BrandedDobField(element: EnrollmentElement) : DobField(element) {
    override fun customizeAttributes(customizationMetadata: Any?) {
        super.customizeAttributes(customizationMetadata)
        if (customizationMetadata is Branding) {
            brandDobField(customizationMetadata)
        }
    }
}

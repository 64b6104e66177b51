/*
 * CVV input field that runs the base customization, then applies CVV branding when the metadata is
 * a Branding; any other metadata, including null, gets only the base styling.
 */
package app.enrollment.ui

import app.branding.brandCvvField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.CVVInputFormField
import com.fentara.util.FentaraPresenter

class BrandedCVVField(element: EnrollmentElement, presenter: FentaraPresenter) :
    CVVInputFormField(element, presenter) {
    public override fun customizeAttributes(customizationMetadata: Any?) {
        super.customizeAttributes(customizationMetadata)
        if (customizationMetadata is Branding) {
            brandCvvField(customizationMetadata)
        }
    }
}

/*
 * Open ListPopupFormField subclass whose customizeAttributes does the base customization, then
 * calls brandListPopupField only for a Branding token; subclasses inherit this order.
 */
package app.enrollment.ui

import app.branding.brandListPopupField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.ListPopupFormField

open class BrandedListPopupField(element: EnrollmentElement) : ListPopupFormField(element) {
    override fun customizeAttributes(token: Any?) {
        super.customizeAttributes(token)

        if (token is Branding) {
            brandListPopupField(token)
        }
    }
}

/*
 * ExpirationField taking an element and presenter; customizeAttributes keeps the base
 * customization, then calls brandExpirationField only for a Branding token, leaving other tokens
 * and null unbranded.
 */
package app.enrollment.ui

import app.branding.brandExpirationField
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.ExpirationField
import com.fentara.util.FentaraPresenter

class BrandedExpirationField(element: EnrollmentElement, presenter: FentaraPresenter) : ExpirationField(element, presenter) {
    override fun customizeAttributes(token: Any?) {
        super.customizeAttributes(token)

        if (token is Branding) {
            brandExpirationField(token)
        }
    }
}

/*
 * GroupedEditElement forwarding element, presenter and page type to the base; customizeAttributes
 * runs the base step first, then brandGroupedEdit only when the token is a Branding, so other
 * tokens get only the base step.
 */
package app.enrollment.ui

import app.branding.brandGroupedEdit
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.GroupedEditElement
import com.fentara.enrollment.page.PageType
import com.fentara.util.FentaraPresenter

class BrandedGroupedEditField(element: EnrollmentElement, presenter: FentaraPresenter, pageType: PageType) : GroupedEditElement(element, presenter, pageType) {
    override fun customizeAttributes(token: Any?) {
        super.customizeAttributes(token)

        if (token is Branding) {
            brandGroupedEdit(token)
        }
    }
}

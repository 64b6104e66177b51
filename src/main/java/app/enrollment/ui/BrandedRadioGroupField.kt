/*
 * Abstract LargeRadioGroupFormField keeping a given fragment; customizeAttributes runs the base
 * step, then, only for a Branding token, calls brandLargeRadioGroup with that token and the stored
 * fragment.
 */
package app.enrollment.ui

import androidx.fragment.app.Fragment
import app.branding.brandLargeRadioGroup
import com.vellania.imc.api.dto.Branding
import com.fentara.dto.EnrollmentElement
import com.fentara.enrollment.fields.LargeRadioGroupFormField

abstract class BrandedRadioGroupField(element: EnrollmentElement, private val baseFragment: Fragment) : LargeRadioGroupFormField(element) {
    override fun customizeAttributes(token: Any?) {
        super.customizeAttributes(token)

        if (token is Branding) {
            brandLargeRadioGroup(token, baseFragment)
        }
    }
}

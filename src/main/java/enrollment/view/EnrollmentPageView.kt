package enrollment.view

import android.widget.TextView
import com.fentara.enrollment.page.EnrollmentPage
import com.fentara.enrollment.page.PageType
import com.vellania.imc.api.dto.Branding

/**
 * One page of the enrolment form; the presenter finds the page data by its type and shows it.
 */
interface EnrollmentPageView : BaseView {

    val pageType: PageType

    fun showPage(page: EnrollmentPage, branding: Branding)

    /** A message without a title. */
    fun showMessage(message: String) {
        showMessage(null, message)
    }

    fun TextView.applyTitleStyle(theme: Branding.Theme) {
        theme.fonts.headerLarge().applyToText(this)
        setTextColor(theme.colors.textColor())
    }

    fun TextView.applySubtitleStyle(theme: Branding.Theme) {
        theme.fonts.headerSmall().applyToText(this)
        setTextColor(theme.colors.textColor())
    }

    fun TextView.applyHandholdingStyle(theme: Branding.Theme) {
        theme.fonts.smallFont().applyToText(this)
        setTextColor(theme.colors.textColor())
    }
}

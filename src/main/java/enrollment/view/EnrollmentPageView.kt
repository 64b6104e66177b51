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

    fun applyTitleStyle(view: TextView, theme: Branding.Theme) {
        theme.fonts.headerLarge().applyToText(view)
        view.setTextColor(theme.colors.textColor())
    }

    fun applySubtitleStyle(view: TextView, theme: Branding.Theme) {
        theme.fonts.headerSmall().applyToText(view)
        view.setTextColor(theme.colors.textColor())
    }

    fun applyHandholdingStyle(view: TextView, theme: Branding.Theme) {
        theme.fonts.smallFont().applyToText(view)
        view.setTextColor(theme.colors.textColor())
    }

    /** The text of a form field shown as plain text: the fields' regular large font and text colour. */
    fun styleFormText(view: TextView, theme: Branding.Theme) {
        theme.fonts.headerLargeReg().applyToText(view)
        view.setTextColor(theme.colors.textColor())
    }
}

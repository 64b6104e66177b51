package enrollment.view;

import android.widget.TextView;

import com.fentara.enrollment.page.EnrollmentPage;
import com.fentara.enrollment.page.PageType;
import com.vellania.imc.api.dto.Branding;

/**
 * One page of the enrollment form. Unless a page styles them itself, its title, subtitle and
 * handholding texts get the branding's fonts and text colour.
 */
public interface EnrollmentPageView extends BaseView {

	PageType getPageType();

	void showPage(EnrollmentPage page, Branding branding);

	void showMessage(String message);

	default void applyTitleStyle(TextView view, Branding.Theme theme) {
		theme.fonts.headerLarge().applyToText(view);
		view.setTextColor(theme.getColors().textColor());
	}

	default void applySubtitleStyle(TextView view, Branding.Theme theme) {
		theme.fonts.headerSmall().applyToText(view);
		view.setTextColor(theme.getColors().textColor());
	}

	default void applyHandholdingStyle(TextView view, Branding.Theme theme) {
		theme.fonts.smallFont().applyToText(view);
		view.setTextColor(theme.getColors().textColor());
	}
}

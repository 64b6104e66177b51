package enrollment.view;

import com.vellania.imc.api.dto.ImcEnrollmentData;

public interface TermsView extends BaseView {
	void showTerms(ImcEnrollmentData.Terms terms);

	void showPrivacy(ImcEnrollmentData.Privacy privacy);

	/**
	 * A terms-specific error callback alongside the inherited showError.
	 */
	void showTermsError(Throwable error);
}

/*
 * Callbacks for a multi-page enrollment form: showing pages and grouped inputs, reporting load,
 * validation and submit errors, and moving to login, passive authentication, prepay or the main
 * web.
 */
package enrollment.view;

import com.fentara.enrollment.page.PageType;
import com.fentara.enrollment.page.EnrollmentPage;

import java.util.Collection;

public interface PageNavigationView extends BaseView {

	void navigateToLoginAndQuestions();

	void navigateToPassiveAuth();

	void navigateToPrepayOrLogin();

	void onLinkClicked(String target);

	/**
	 * Receives the EnrollmentPageView whose action fired.
	 */
	void onPageAction(EnrollmentPageView view);

	void onValidationError(Throwable throwable);

	void openMainWebDelayed();

	void showDataLoadError(Throwable throwable);

	void showGroupedInputs(PageType type);

	void showPages(Collection<EnrollmentPage> pages);

	void showProcessingPage();

	void showSubmitError();

	/**
	 * The titles of the fields with errors come first, then the pages holding them.
	 */
	void showSubmitFieldErrors(Collection<String> fieldTitles, Collection<EnrollmentPage> pages);

	void showUserIdExists();
}

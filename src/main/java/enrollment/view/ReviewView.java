/*
 * Login and prepay navigation, mixed into other views such as DashboardView.
 */
package enrollment.view;

public interface ReviewView {

	void navigateToLogin();

	void navigateToPrepay();
}

package enrollment.view;

import app.alerts.AlertsSupport;

public interface ProfileView extends BaseView, ReviewView, AlertsSupport {

	abstract class ProfileViewDelegate {

		/**
		 * Passes this view to AlertsSupport.Delegate.delegateAlerts.
		 */
		public static void delegateAlerts(ProfileView profileView) {
			AlertsSupport.Delegate.delegateAlerts(profileView);
		}
	}

	/**
	 * withListener comes first, then the page title and the URL to load.
	 */
	void configureWebView(boolean withListener, String title, String targetUrl);

	/**
	 * The page title and URL, in that order.
	 */
	kotlin.Pair<String, String> getWebParams();

	void inflateMenu();

	void populateDebugMenu();

	void reloadWebView();

	void requestPin();

	void setResultCode(int resultCode);
}

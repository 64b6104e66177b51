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

	kotlin.Pair getProfileSummary();
	void refreshProfile();

	void setProfileTab(int tabIndex);

	void showProfile();

	/**
	 * fieldSelected comes first, then the field key and its value.
	 */
	void updateProfileField(boolean fieldSelected, String fieldKey, String value);
}

/*
 * Combines the base view and alert support callbacks with alert display, page index and login
 * navigation callbacks.
 */
package enrollment.view;

import app.alerts.AlertsSupport;

import com.vellania.imc.api.dto.MappableAlertData;

public interface AlertScreen extends BaseView, AlertsSupport {

	/**
	 * Static hook that hands a screen to AlertsSupport.Delegate.delegateAlerts.
	 */
	abstract class AlertScreenDelegate {
		public static void delegateAlerts(AlertScreen screen) {
			AlertsSupport.Delegate.delegateAlerts(screen);
		}
	}

	void clearAlerts();
	void hideAlert();
	void loadAlertDetails();
	void navigateToLogin(String cause);
	void onSecondOptionSelected();
	void setPageIndex(int i);
	void showAlert(MappableAlertData mappableAlertData);
}

/*
 * Dashboard screen callbacks through which callers deliver dashboard content, alerts, custom and
 * status messages, navigation, privacy products and configuration, finance availability, lock
 * status and profile completion, and toggle the alert and more-nav loading indicators. As a
 * ReviewView it also needs login and prepay navigation, and as AlertsSupport it can route alert
 * handling through DashboardViewDelegate.
 */
package enrollment.view;

import app.alerts.AlertsSupport;
import app.enrollment.ui.FinanceUrlType;

import com.vellania.imc.api.dto.Alert;
import com.vellania.imc.api.dto.CustomMessage;
import com.vellania.imc.api.dto.Navigation;
import com.vellania.imc.api.dto.StatusMessage;
import com.vellania.imc.api.dto.dashboard.Dashboard;
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig;
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaDevice;
import com.zalmeto.internal.services.dashboard.models.DynamicHeader;
import com.zalmeto.internal.services.user.models.ProfileCompletion;

import java.util.List;

public interface DashboardView extends BaseView, ReviewView, AlertsSupport {

	/**
	 * Static hook for Java implementers that passes the view to
	 * AlertsSupport.Delegate.delegateAlerts.
	 */
	abstract class DashboardViewDelegate {

		public static void delegateAlerts(DashboardView dashboardView) {
			AlertsSupport.Delegate.delegateAlerts(dashboardView);
		}
	}

	void hideAlertsLoading();
	void hideMoreNavLoading();
	void hideProfileSections();
	/**
	 * Hands back the alert the delete was for, together with whether the delete succeeded.
	 */
	void onAlertDeleteResponse(Alert deletedAlert, boolean success);
	void onAlertReadResponse(Alert alert, boolean success);
	void onAlertsLoadError(Throwable throwable);
	/**
	 * The filter string is passed along with the received alert list.
	 */
	void onAlertsReceived(List<Alert> alerts, String filter);

	/**
	 * Receives the message banners shown above the dashboard.
	 */
	void onCustomMessagesReceived(List<CustomMessage> messages);

	void onDashboardReceived(Dashboard dashboard);

	void onDfmUrlReceived(String url, FinanceUrlType urlType);

	void onDynamicHeaderReceived(DynamicHeader header);

	void onEnabledPrivacyProductsReceived(List<ElreRaDevice> productList);

	void onFinanceAvailabilityReceived(boolean enabled);

	void onLockStatusReceived(String lockStatus);

	void onMoreNavLoadError(Throwable throwable);

	void onNavigationReceived(Navigation navigation);

	void onNetworkFailureToast();

	void onPrivacyConfigReceived(ElreRaConfig elreRaConfig);

	/**
	 * Separate from onEnabledPrivacyProductsReceived, though both deliver ElreRaDevice lists.
	 */
	void onPrivacyDevicesReceived(List<ElreRaDevice> productList);

	void onProfileCompletionReceived(ProfileCompletion completion);

	void onStatusMessagesReceived(List<StatusMessage> messages);

	void resetWebViews();

	void showAlertsLoading();

	void showLoginWithCause(String cause);

	void showMoreNavLoading();

	void showNoticeDialog();

	void showReview();

	void startAlertDelete(Alert alert);
}

package enrollment.view;

import app.alerts.AlertsSupport;
import app.enrollment.ui.FinanceUrlType;

import com.vellania.imc.api.dto.Alert;
import com.vellania.imc.api.dto.Navigation;
import com.vellania.imc.api.dto.dashboard.Dashboard;
import com.zalmeto.epsintegration.services.elreRa.models.ElreRaConfig;
import com.zalmeto.internal.services.dashboard.models.DynamicHeader;
import com.zalmeto.internal.services.user.models.ProfileCompletion;

import java.util.List;

/**
 * Combines BaseView, ReviewView and AlertsSupport, so implementers carry all three contracts.
 */
public interface DashboardView extends BaseView, ReviewView, AlertsSupport {

	abstract class DashboardViewDelegate {

		/**
		 * Passes this view to AlertsSupport.Delegate.delegateAlerts; the holder class is abstract,
		 * so it is never instantiated directly.
		 */
		public static void delegateAlerts(DashboardView dashboardView) {
			AlertsSupport.Delegate.delegateAlerts(dashboardView);
		}
	}

	void clearDashboard();
	void dismissAlert(Alert alert);
	void hideDashboardError();
	void hideDashboardLoading();
	void openFinanceUrl(String financeUrl, FinanceUrlType financeUrlType);
	void refreshDashboard();
	void setRefreshing(boolean refreshing);

	/**
	 * isDismissible is passed with each alert, so banner and detail can differ in whether they can
	 * be closed.
	 */
	void showAlertBanner(Alert alert, boolean isDismissible);

	void showAlertDetail(Alert alert, boolean isDismissible);

	/**
	 * Like showLinks, showProducts, showSection and showTiles, this takes a raw List with
	 * unchecked element types.
	 */
	void showAlerts(List alerts);

	void showDashboard(Dashboard dashboard);

	void showDashboardEmpty();

	void showDashboardFailure(Throwable throwable);

	void showDashboardLoading();

	void showGreeting(String greeting);

	void showHeader(DynamicHeader dynamicHeader);

	void showLinks(List links);

	void showLoadFailure(Throwable throwable);

	void showNavigation(Navigation navigation);

	void showPrivacyConfig(ElreRaConfig elreRaConfig);

	void showProducts(List products);

	void showProfileCompletion(ProfileCompletion profileCompletion);

	void showProfileHint();

	void showSection(List items, String title);

	void showTiles(List tiles);
}

package app.alerts;

/**
 * Shared by the screens that show alerts (alert map, dashboard, alert page): a retry the user can
 * ask for, which does nothing unless the screen overrides it.
 */
public interface AlertsSupport {

	default void onRetry() {
		Delegate.delegateAlerts(this);
	}

	abstract class Delegate {
		/**
		 * The default retry: the screen has nothing of its own to load again.
		 */
		public static void delegateAlerts(AlertsSupport view) {
		}
	}
}

package injectors;

import app.alerts.AlertsPresenter;
import com.vellania.imc.activities.MainWebActivity;
import com.vellania.imc.api.SessionInterceptor;

/**
 * Injects MainWebActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface MainWebActivityInjector {
  void injectMainWebActivity(MainWebActivity mainWebActivity);

  static void injectPresenter(MainWebActivity instance, AlertsPresenter alertsPresenter) {
    instance.mPresenter = alertsPresenter;
  }

  static void injectSessionInterceptor(MainWebActivity instance, SessionInterceptor sessionInterceptor) {
    instance.mInterceptor = sessionInterceptor;
  }
}

package injectors;

import app.alerts.AlertPresenter;
import com.vellania.imc.activities.WebActivity;
import com.vellania.imc.api.SessionInterceptor;

/**
 * Injects WebActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface WebActivityInjector {
  void injectWebActivity(WebActivity webActivity);

  static void injectPresenter(WebActivity instance, AlertPresenter alertPresenter) {
    instance.mPresenter = alertPresenter;
  }

  static void injectSessionInterceptor(WebActivity instance, SessionInterceptor sessionInterceptor) {
    instance.mInterceptor = sessionInterceptor;
  }
}

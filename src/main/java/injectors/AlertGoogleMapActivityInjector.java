package injectors;

import app.alerts.AlertMapPresenter;
import com.vellania.imc.activities.AlertGoogleMapActivity;

/**
 * Injects AlertGoogleMapActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface AlertGoogleMapActivityInjector {
  void injectAlertGoogleMapActivity(AlertGoogleMapActivity alertGoogleMapActivity);

  static void injectPresenter(AlertGoogleMapActivity instance, AlertMapPresenter alertMapPresenter) {
    instance.presenter = alertMapPresenter;
  }
}

package injectors;

import app.alerts.LoginPresenter;
import com.vellania.imc.activities.LoginActivity;
import com.vellania.imc.api.Session;

/**
 * Injects LoginActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity loginActivity);

  static void injectPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.mPresenter = loginPresenter;
  }

  static void injectSession(LoginActivity instance, Session session) {
    instance.mSession = session;
  }
}

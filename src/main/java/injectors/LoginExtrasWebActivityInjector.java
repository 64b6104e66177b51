package injectors;

import app.alerts.LogoutPresenter;
import com.vellania.imc.activities.LoginExtrasWebActivity;
import com.vellania.imc.api.SessionInterceptor;

/**
 * Injects LoginExtrasWebActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface LoginExtrasWebActivityInjector {
  void injectLoginExtrasWebActivity(LoginExtrasWebActivity loginExtrasWebActivity);

  static void injectPresenter(LoginExtrasWebActivity instance, LogoutPresenter logoutPresenter) {
    instance.mPresenter = logoutPresenter;
  }

  static void injectSessionInterceptor(LoginExtrasWebActivity instance, SessionInterceptor sessionInterceptor) {
    instance.mInterceptor = sessionInterceptor;
  }
}

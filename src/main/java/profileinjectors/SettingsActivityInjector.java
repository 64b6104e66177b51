package profileinjectors;

import com.vellania.imc.activities.profile.SettingsActivity;
import com.vellania.imc.api.Session;
import presenter.SessionPresenter;

/**
 * Injects SettingsActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface SettingsActivityInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);

  static void injectPresenter(SettingsActivity instance, SessionPresenter sessionPresenter) {
    instance.mPresenter = sessionPresenter;
  }

  static void injectSession(SettingsActivity instance, Session session) {
    instance.mSession = session;
  }
}

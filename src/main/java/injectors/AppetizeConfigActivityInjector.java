package injectors;

import app.telvavex.TelvaVex;
import com.vellania.imc.activities.AppetizeConfigActivity;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;

/**
 * Injects AppetizeConfigActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface AppetizeConfigActivityInjector {
  void injectAppetizeConfigActivity(AppetizeConfigActivity appetizeConfigActivity);

  static void injectTelvaVex(AppetizeConfigActivity instance, TelvaVex telvaVex) {
    instance.mEPS = telvaVex;
  }

  static void injectApi(AppetizeConfigActivity instance, Api api) {
    instance.mApi = api;
  }

  static void injectSession(AppetizeConfigActivity instance, Session session) {
    instance.mSession = session;
  }
}

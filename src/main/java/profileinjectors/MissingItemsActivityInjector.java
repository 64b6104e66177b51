package profileinjectors;

import app.telvavex.TelvaVex;
import com.vellania.imc.activities.profile.MissingItemsActivity;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;

/**
 * Injects MissingItemsActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface MissingItemsActivityInjector {
  void injectMissingItemsActivity(MissingItemsActivity missingItemsActivity);

  static void injectTelvaVex(MissingItemsActivity instance, TelvaVex telvaVex) {
    instance.telvaVex = telvaVex;
  }

  static void injectApi(MissingItemsActivity instance, Api api) {
    instance.api = api;
  }

  static void injectSession(MissingItemsActivity instance, Session session) {
    instance.session = session;
  }
}

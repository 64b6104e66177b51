/*
 * Holds static setters that write each dependency straight into a field of the activity. The
 * private constructor keeps the class from being instantiated.
 */
package viewmodels;

import app.telvavex.TelvaVex;
import com.vellania.imc.api.Api;
import com.vellania.imc.api.Session;
import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity;

/**
 * Sets the injected fields of ModifiedMonitoredInfoActivity.
 */
public final class ModifiedMonitoredInfoActivityInjector {
  private ModifiedMonitoredInfoActivityInjector() {
  }

  /**
   * The TelvaVex instance is stored in the activity's viewModelFactory field.
   */
  public static void injectTelvaVex(ModifiedMonitoredInfoActivity instance, TelvaVex telvaVex) {
    instance.viewModelFactory = telvaVex;
  }

  public static void injectApi(ModifiedMonitoredInfoActivity instance, Api api) {
    instance.api = api;
  }

  public static void injectSession(ModifiedMonitoredInfoActivity instance, Session session) {
    instance.session = session;
  }
}

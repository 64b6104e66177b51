package profileinjectors;

import com.vellania.imc.activities.profile.MonitoredLocationActivity;
import presenter.SimplePresenter;

/**
 * Injects MonitoredLocationActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface MonitoredLocationActivityInjector {
  void injectMonitoredLocationActivity(MonitoredLocationActivity monitoredLocationActivity);

  static void injectPresenter(MonitoredLocationActivity instance, SimplePresenter simplePresenter) {
    instance.mPresenter = simplePresenter;
  }
}

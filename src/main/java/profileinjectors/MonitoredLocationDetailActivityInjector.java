package profileinjectors;

import com.vellania.imc.activities.profile.MonitoredLocationDetailActivity;
import presenter.RepoPresenter;

/**
 * Injects MonitoredLocationDetailActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface MonitoredLocationDetailActivityInjector {
  void injectMonitoredLocationDetailActivity(MonitoredLocationDetailActivity monitoredLocationDetailActivity);

  static void injectPresenter(MonitoredLocationDetailActivity instance, RepoPresenter repoPresenter) {
    instance.mPresenter = repoPresenter;
  }
}

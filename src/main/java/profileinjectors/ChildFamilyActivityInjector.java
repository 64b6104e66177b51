package profileinjectors;

import com.vellania.imc.activities.profile.ChildFamilyActivity;
import presenter.ChildMonitoringPresenter;

/**
 * Injects ChildFamilyActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface ChildFamilyActivityInjector {
  void injectChildFamilyActivity(ChildFamilyActivity childFamilyActivity);

  static void injectPresenter(ChildFamilyActivity instance, ChildMonitoringPresenter childMonitoringPresenter) {
    instance.mPresenter = childMonitoringPresenter;
  }
}

package injectors;

import app.alerts.BrandingPresenter;
import com.vellania.imc.activities.LaunchActivity;

/**
 * Injects LaunchActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface LaunchActivityInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);

  static void injectPresenter(LaunchActivity instance, BrandingPresenter brandingPresenter) {
    instance.mPresenter = brandingPresenter;
  }
}

package privacyinjectors;

import app.alerts.ElreRaPresenter;
import com.vellania.imc.activities.elreRa.ElreRaLandingActivity;

/**
 * Injects ElreRaLandingActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface ElreRaLandingActivityInjector {
  void injectElreRaLandingActivity(ElreRaLandingActivity elreRaLandingActivity);

  static void injectPresenter(ElreRaLandingActivity instance, ElreRaPresenter elreRaPresenter) {
    instance.mElreRaLandingPresenter = elreRaPresenter;
  }
}

package injectors;

import app.alerts.ForcedUpgradePresenter;
import com.vellania.imc.activities.ForcedUpgradeActivity;

/**
 * Injects ForcedUpgradeActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface ForcedUpgradeActivityInjector {
  void injectForcedUpgradeActivity(ForcedUpgradeActivity forcedUpgradeActivity);

  static void injectPresenter(ForcedUpgradeActivity instance, ForcedUpgradePresenter forcedUpgradePresenter) {
    instance.presenter = forcedUpgradePresenter;
  }
}

package injectors;

import app.alerts.PassiveAuthPresenter;
import com.vellania.imc.activities.PassiveAuthActivity;

/**
 * Injects PassiveAuthActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PassiveAuthActivityInjector {
  void injectPassiveAuthActivity(PassiveAuthActivity passiveAuthActivity);

  static void injectPresenter(PassiveAuthActivity instance, PassiveAuthPresenter passiveAuthPresenter) {
    instance.mPresenter = passiveAuthPresenter;
  }
}

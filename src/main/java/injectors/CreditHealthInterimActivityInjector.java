package injectors;

import app.alerts.ServiceDetailsPresenter;
import com.vellania.imc.activities.CreditHealthInterimActivity;

/**
 * Injects CreditHealthInterimActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface CreditHealthInterimActivityInjector {
  void injectCreditHealthInterimActivity(CreditHealthInterimActivity creditHealthInterimActivity);

  static void injectPresenter(CreditHealthInterimActivity instance, ServiceDetailsPresenter serviceDetailsPresenter) {
    instance.mPresenter = serviceDetailsPresenter;
  }
}

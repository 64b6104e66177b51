package lockinjectors;

import com.vellania.imc.activities.lockUnlock.CreditLockFAQActivity;
import presenter.SessionPresenter;

/**
 * Injects CreditLockFAQActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface CreditLockFAQActivityInjector {
  void injectCreditLockFAQActivity(CreditLockFAQActivity creditLockFAQActivity);

  static void injectPresenter(CreditLockFAQActivity instance, SessionPresenter sessionPresenter) {
    instance.mPresenter = sessionPresenter;
  }
}

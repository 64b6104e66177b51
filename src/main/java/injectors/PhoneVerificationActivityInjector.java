package injectors;

import app.alerts.PhoneVerificationPresenter;
import com.vellania.imc.activities.PhoneVerificationActivity;

/**
 * Injects PhoneVerificationActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PhoneVerificationActivityInjector {
  void injectPhoneVerificationActivity(PhoneVerificationActivity phoneVerificationActivity);

  static void injectPresenter(PhoneVerificationActivity instance, PhoneVerificationPresenter phoneVerificationPresenter) {
    instance.phoneVerificationPresenter = phoneVerificationPresenter;
  }
}

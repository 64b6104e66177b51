package profileinjectors;

import com.vellania.imc.activities.profile.PrivacyLegalActivity;
import presenter.PrivacyTermsPresenter;

/**
 * Injects PrivacyLegalActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PrivacyLegalActivityInjector {
  void injectPrivacyLegalActivity(PrivacyLegalActivity privacyLegalActivity);

  static void injectPresenter(PrivacyLegalActivity instance, PrivacyTermsPresenter privacyTermsPresenter) {
    instance.mPresenter = privacyTermsPresenter;
  }
}

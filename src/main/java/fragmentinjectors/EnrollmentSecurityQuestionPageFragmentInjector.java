package fragmentinjectors;

import app.alerts.EnrollmentPresenter;
import com.vellania.imc.fragments.EnrollmentSecurityQuestionPageFragment;

/**
 * Injects EnrollmentSecurityQuestionPageFragment: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EnrollmentSecurityQuestionPageFragmentInjector {
  void injectEnrollmentSecurityQuestionPageFragment(EnrollmentSecurityQuestionPageFragment enrollmentSecurityQuestionPageFragment);

  static void injectPresenter(EnrollmentSecurityQuestionPageFragment instance, EnrollmentPresenter enrollmentPresenter) {
    instance.mPresenter = enrollmentPresenter;
  }
}

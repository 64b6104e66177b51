package fragmentinjectors;

import app.alerts.EnrollmentPresenter;
import com.vellania.imc.fragments.EnrollmentSecurityQuestionAnswerPageFragment;

/**
 * Injects EnrollmentSecurityQuestionAnswerPageFragment: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EnrollmentSecurityQuestionAnswerPageFragmentInjector {
  void injectEnrollmentSecurityQuestionAnswerPageFragment(EnrollmentSecurityQuestionAnswerPageFragment enrollmentSecurityQuestionAnswerPageFragment);

  static void injectPresenter(EnrollmentSecurityQuestionAnswerPageFragment instance, EnrollmentPresenter enrollmentPresenter) {
    instance.mPresenter = enrollmentPresenter;
  }
}

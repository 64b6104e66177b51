package fragmentinjectors;

import app.alerts.EnrollmentPresenter;
import com.vellania.imc.fragments.EnrollmentProcessingPageFragment;

/**
 * Injects EnrollmentProcessingPageFragment: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EnrollmentProcessingPageFragmentInjector {
  void injectEnrollmentProcessingPageFragment(EnrollmentProcessingPageFragment enrollmentProcessingPageFragment);

  static void injectPresenter(EnrollmentProcessingPageFragment instance, EnrollmentPresenter enrollmentPresenter) {
    instance.mPresenter = enrollmentPresenter;
  }
}

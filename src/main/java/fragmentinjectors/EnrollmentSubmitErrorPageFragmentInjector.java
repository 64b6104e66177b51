package fragmentinjectors;

import app.alerts.EnrollmentPresenter;
import com.vellania.imc.fragments.EnrollmentSubmitErrorPageFragment;

/**
 * Injects EnrollmentSubmitErrorPageFragment: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EnrollmentSubmitErrorPageFragmentInjector {
  void injectEnrollmentSubmitErrorPageFragment(EnrollmentSubmitErrorPageFragment enrollmentSubmitErrorPageFragment);

  static void injectPresenter(EnrollmentSubmitErrorPageFragment instance, EnrollmentPresenter enrollmentPresenter) {
    instance.mPresenter = enrollmentPresenter;
  }
}

package fragmentinjectors;

import app.alerts.EnrollmentPresenter;
import com.vellania.imc.fragments.EnrollmentUserIDExistsFragment;

/**
 * Injects EnrollmentUserIDExistsFragment: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EnrollmentUserIDExistsFragmentInjector {
  void injectEnrollmentUserIDExistsFragment(EnrollmentUserIDExistsFragment enrollmentUserIDExistsFragment);

  static void injectPresenter(EnrollmentUserIDExistsFragment instance, EnrollmentPresenter enrollmentPresenter) {
    instance.mPresenter = enrollmentPresenter;
  }
}

/*
 * Writes a given EnrollmentPresenter straight into the fragment's mPresenter field, which must be
 * public because it is set from another package; the class keeps no state.
 */
package fragmentinjectors;

import app.alerts.EnrollmentPresenter;
import com.vellania.imc.fragments.EnrollmentFixSubmissionErrorsPageFragment;

/**
 * Sets the injected fields of EnrollmentFixSubmissionErrorsPageFragment.
 */
public final class EnrollmentFixSubmissionErrorsPageFragmentInjector {
  private EnrollmentFixSubmissionErrorsPageFragmentInjector() {
  }

  /**
   * There is no null check, so a null presenter is stored as is.
   */
  public static void injectPresenter(EnrollmentFixSubmissionErrorsPageFragment instance, EnrollmentPresenter enrollmentPresenter) {
    instance.mPresenter = enrollmentPresenter;
  }
}

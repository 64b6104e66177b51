/*
 * A single static setter stores the page presenter in EnrollmentPageFragment's mPresenter,
 * replacing whatever the field held before.
 */
package fragmentinjectors;

import app.alerts.EnrollmentPagePresenter;
import com.vellania.imc.fragments.EnrollmentPageFragment;

/**
 * Sets the injected fields of EnrollmentPageFragment.
 */
public final class EnrollmentPageFragmentInjector {
  private EnrollmentPageFragmentInjector() {
  }

  public static void injectPresenter(EnrollmentPageFragment instance, EnrollmentPagePresenter enrollmentPagePresenter) {
    instance.mPresenter = enrollmentPagePresenter;
  }
}

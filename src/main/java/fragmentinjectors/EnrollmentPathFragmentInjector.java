/*
 * Stores a PrepayPresenter, not an enrollment presenter, in EnrollmentPathFragment's mPresenter
 * through one static setter.
 */
package fragmentinjectors;

import app.alerts.PrepayPresenter;
import com.vellania.imc.fragments.EnrollmentPathFragment;

/**
 * Sets the injected fields of EnrollmentPathFragment.
 */
public final class EnrollmentPathFragmentInjector {
  private EnrollmentPathFragmentInjector() {
  }

  public static void injectPresenter(EnrollmentPathFragment instance, PrepayPresenter prepayPresenter) {
    // Overwrites any presenter already set.
    instance.mPresenter = prepayPresenter;
  }
}

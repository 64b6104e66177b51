/*
 * Holds one static setter that puts an EnrollmentPagePresenter into the fragment's mPresenter
 * field.
 */
package fragmentinjectors;

import app.alerts.EnrollmentPagePresenter;
import com.vellania.imc.fragments.EnrollmentGroupedInputs;

/**
 * Sets the injected fields of EnrollmentGroupedInputs.
 */
public final class EnrollmentGroupedInputsInjector {
  /**
   * Private, so no instance is ever made; the setter is static.
   */
  private EnrollmentGroupedInputsInjector() {
  }

  public static void injectPresenter(EnrollmentGroupedInputs instance, EnrollmentPagePresenter enrollmentPagePresenter) {
    instance.mPresenter = enrollmentPagePresenter;
  }
}

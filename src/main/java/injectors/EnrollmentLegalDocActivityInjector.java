package injectors;

import app.alerts.LegalDocPresenter;
import com.vellania.imc.activities.EnrollmentLegalDocActivity;

/**
 * Injects EnrollmentLegalDocActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EnrollmentLegalDocActivityInjector {
  void injectEnrollmentLegalDocActivity(EnrollmentLegalDocActivity enrollmentLegalDocActivity);

  static void injectPresenter(EnrollmentLegalDocActivity instance, LegalDocPresenter legalDocPresenter) {
    instance.mPresenter = legalDocPresenter;
  }
}

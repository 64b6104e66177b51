package injectors;

import app.alerts.EnrollmentPresenter;
import com.vellania.imc.activities.EnrollmentActivity;

/**
 * Injects EnrollmentActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EnrollmentActivityInjector {
  void injectEnrollmentActivity(EnrollmentActivity enrollmentActivity);

  static void injectPresenter(EnrollmentActivity instance, EnrollmentPresenter enrollmentPresenter) {
    instance.mPresenter = enrollmentPresenter;
  }
}

package injectors;

import app.alerts.EnrollmentVerificationPresenter;
import com.vellania.imc.activities.EnrollmentQuestionsActivity;

/**
 * Injects EnrollmentQuestionsActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EnrollmentQuestionsActivityInjector {
  void injectEnrollmentQuestionsActivity(EnrollmentQuestionsActivity enrollmentQuestionsActivity);

  static void injectPresenter(EnrollmentQuestionsActivity instance, EnrollmentVerificationPresenter enrollmentVerificationPresenter) {
    instance.presenter = enrollmentVerificationPresenter;
  }
}

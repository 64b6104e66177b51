package injectors;

import app.alerts.MemberValidationPresenter;
import com.vellania.imc.activities.MemberValidationActivity;

/**
 * Injects MemberValidationActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface MemberValidationActivityInjector {
  void injectMemberValidationActivity(MemberValidationActivity memberValidationActivity);

  static void injectPresenter(MemberValidationActivity instance, MemberValidationPresenter memberValidationPresenter) {
    instance.presenter = memberValidationPresenter;
  }
}

package profileinjectors;

import com.vellania.imc.activities.profile.EditPersonalInfoActivity;
import com.vellania.imc.api.Session;
import presenter.EditPersonalInfoPresenter;

/**
 * Injects EditPersonalInfoActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface EditPersonalInfoActivityInjector {
  void injectEditPersonalInfoActivity(EditPersonalInfoActivity editPersonalInfoActivity);

  static void injectPresenter(EditPersonalInfoActivity instance, EditPersonalInfoPresenter editPersonalInfoPresenter) {
    instance.mPresenter = editPersonalInfoPresenter;
  }

  static void injectSession(EditPersonalInfoActivity instance, Session session) {
    instance.mSession = session;
  }
}

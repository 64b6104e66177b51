package profileinjectors;

import com.vellania.imc.activities.profile.SupportActivity;
import presenter.ProtectionItemsPresenter;

/**
 * Injects SupportActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface SupportActivityInjector {
  void injectSupportActivity(SupportActivity supportActivity);

  static void injectPresenter(SupportActivity instance, ProtectionItemsPresenter protectionItemsPresenter) {
    instance.mPresenter = protectionItemsPresenter;
  }
}

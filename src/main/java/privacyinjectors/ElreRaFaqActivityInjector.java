package privacyinjectors;

import com.vellania.imc.activities.elreRa.ElreRaFaqActivity;
import presenter.SessionPresenter;

/**
 * Injects ElreRaFaqActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface ElreRaFaqActivityInjector {
  void injectElreRaFaqActivity(ElreRaFaqActivity elreRaFaqActivity);

  static void injectPresenter(ElreRaFaqActivity instance, SessionPresenter sessionPresenter) {
    instance.presenter = sessionPresenter;
  }
}

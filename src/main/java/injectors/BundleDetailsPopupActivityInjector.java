package injectors;

import app.alerts.BundleDetailPresenter;
import com.vellania.imc.activities.BundleDetailsPopupActivity;

/**
 * Injects BundleDetailsPopupActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface BundleDetailsPopupActivityInjector {
  void injectBundleDetailsPopupActivity(BundleDetailsPopupActivity bundleDetailsPopupActivity);

  static void injectPresenter(BundleDetailsPopupActivity instance, BundleDetailPresenter bundleDetailPresenter) {
    instance.presenter = bundleDetailPresenter;
  }
}

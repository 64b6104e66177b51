package injectors;

import app.alerts.ProductSelectionPresenter;
import com.vellania.imc.activities.ProductSelectionActivity;

/**
 * Injects ProductSelectionActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface ProductSelectionActivityInjector {
  void injectProductSelectionActivity(ProductSelectionActivity productSelectionActivity);

  static void injectPresenter(ProductSelectionActivity instance, ProductSelectionPresenter productSelectionPresenter) {
    instance.presenter = productSelectionPresenter;
  }
}

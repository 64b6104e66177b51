package injectors;

import app.alerts.EmptyPresenter;
import com.vellania.imc.activities.PromoCodeActivity;

/**
 * Injects PromoCodeActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PromoCodeActivityInjector {
  void injectPromoCodeActivity(PromoCodeActivity promoCodeActivity);

  static void injectPresenter(PromoCodeActivity instance, EmptyPresenter emptyPresenter) {
    instance.mPromoCodePresenter = emptyPresenter;
  }
}

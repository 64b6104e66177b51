package injectors;

import app.alerts.PrepayPresenter;
import app.alerts.PromoCodePresenter;
import com.vellania.imc.activities.PrepayActivity;

/**
 * Injects PrepayActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PrepayActivityInjector {
  void injectPrepayActivity(PrepayActivity prepayActivity);

  static void injectPrepayPresenter(PrepayActivity instance, PrepayPresenter prepayPresenter) {
    instance.presenter = prepayPresenter;
  }

  static void injectPromoCodePresenter(PrepayActivity instance, PromoCodePresenter promoCodePresenter) {
    instance.pageHelper = promoCodePresenter;
  }
}

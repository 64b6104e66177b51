/*
 * The pin entry fragment gets a PromoCodePresenter in mPresenter through one static setter, which
 * neither creates nor checks the presenter.
 */
package fragmentinjectors;

import app.alerts.PromoCodePresenter;
import com.vellania.imc.fragments.EnrollmentPinEntryFragment;

/**
 * Sets the injected fields of EnrollmentPinEntryFragment.
 */
public final class EnrollmentPinEntryFragmentInjector {
  private EnrollmentPinEntryFragmentInjector() {
  }

  public static void injectPresenter(EnrollmentPinEntryFragment instance, PromoCodePresenter promoCodePresenter) {
    instance.mPresenter = promoCodePresenter;
  }
}

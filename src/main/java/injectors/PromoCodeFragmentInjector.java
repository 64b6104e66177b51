/*
 * Callers may use inject or injectPromoCodeFragment, because the default makes the first call the
 * second.
 */
package injectors;

import com.vellania.imc.fragments.PromoCodeFragment;

/**
 * The component's entry for PromoCodeFragment.
 */
public interface PromoCodeFragmentInjector {
  void injectPromoCodeFragment(PromoCodeFragment promoCodeFragment);

  default void inject(PromoCodeFragment promoCodeFragment) {
    injectPromoCodeFragment(promoCodeFragment);
  }
}

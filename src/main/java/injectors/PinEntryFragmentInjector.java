/*
 * inject forwards to the abstract injectPinEntryFragment, which an implementation must supply.
 */
package injectors;

import com.vellania.imc.fragments.PinEntryFragment;

/**
 * The component's entry for PinEntryFragment.
 */
public interface PinEntryFragmentInjector {
  void injectPinEntryFragment(PinEntryFragment pinEntryFragment);

  default void inject(PinEntryFragment pinEntryFragment) {
    injectPinEntryFragment(pinEntryFragment);
  }
}

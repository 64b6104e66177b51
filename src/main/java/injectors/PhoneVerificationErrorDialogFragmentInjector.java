/*
 * Declares the abstract entry for the error dialog fragment and a default inject that forwards to
 * it, so callers can use the shorter overloaded name.
 */
package injectors;

import com.vellania.imc.fragments.PhoneVerificationErrorDialogFragment;

/**
 * The component's entry for PhoneVerificationErrorDialogFragment.
 */
public interface PhoneVerificationErrorDialogFragmentInjector {
  void injectPhoneVerificationErrorDialogFragment(PhoneVerificationErrorDialogFragment phoneVerificationErrorDialogFragment);

  default void inject(PhoneVerificationErrorDialogFragment phoneVerificationErrorDialogFragment) {
    injectPhoneVerificationErrorDialogFragment(phoneVerificationErrorDialogFragment);
  }
}

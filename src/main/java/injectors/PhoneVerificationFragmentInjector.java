/*
 * An implementer supplies injectPhoneVerificationFragment, and the default inject simply calls it,
 * so both names do the same work.
 */
package injectors;

import com.vellania.imc.fragments.PhoneVerificationFragment;

/**
 * The component's entry for PhoneVerificationFragment.
 */
public interface PhoneVerificationFragmentInjector {
  void injectPhoneVerificationFragment(PhoneVerificationFragment phoneVerificationFragment);

  default void inject(PhoneVerificationFragment phoneVerificationFragment) {
    injectPhoneVerificationFragment(phoneVerificationFragment);
  }
}

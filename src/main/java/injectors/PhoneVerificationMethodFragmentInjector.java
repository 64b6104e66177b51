/*
 * The default inject calls the abstract injectPhoneVerificationMethodFragment with the same
 * fragment, so implementing that one method covers both entries.
 */
package injectors;

import com.vellania.imc.fragments.PhoneVerificationMethodFragment;

/**
 * The component's entry for PhoneVerificationMethodFragment.
 */
public interface PhoneVerificationMethodFragmentInjector {
  void injectPhoneVerificationMethodFragment(PhoneVerificationMethodFragment phoneVerificationMethodFragment);

  default void inject(PhoneVerificationMethodFragment phoneVerificationMethodFragment) {
    injectPhoneVerificationMethodFragment(phoneVerificationMethodFragment);
  }
}

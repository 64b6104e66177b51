/*
 * Implementing injectPhoneVerificationRemovalFragment is enough, because inject forwards to it
 * with the fragment unchanged.
 */
package injectors;

import com.vellania.imc.fragments.PhoneVerificationRemovalFragment;

/**
 * The component's entry for PhoneVerificationRemovalFragment.
 */
public interface PhoneVerificationRemovalFragmentInjector {
  void injectPhoneVerificationRemovalFragment(PhoneVerificationRemovalFragment phoneVerificationRemovalFragment);

  /**
   * An implementation that overrides inject would bypass injectPhoneVerificationRemovalFragment.
   */
  default void inject(PhoneVerificationRemovalFragment phoneVerificationRemovalFragment) {
    injectPhoneVerificationRemovalFragment(phoneVerificationRemovalFragment);
  }
}

package injectors;

import com.vellania.imc.fragments.PhoneVerificationDifferentNumberFragment;

/**
 * The component's entry for PhoneVerificationDifferentNumberFragment (it has no injected fields).
 */
public interface PhoneVerificationDifferentNumberFragmentInjector {
  void injectPhoneVerificationDifferentNumberFragment(PhoneVerificationDifferentNumberFragment phoneVerificationDifferentNumberFragment);
}

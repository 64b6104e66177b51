package injectors;

import com.vellania.imc.fragments.PhoneVerificationDifferentNumberFragment;

/**
 * Injects PhoneVerificationDifferentNumberFragment: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PhoneVerificationDifferentNumberFragmentInjector {
  void injectPhoneVerificationDifferentNumberFragment(PhoneVerificationDifferentNumberFragment phoneVerificationDifferentNumberFragment);
}

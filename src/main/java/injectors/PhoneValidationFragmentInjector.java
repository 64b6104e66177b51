package injectors;

import com.vellania.imc.fragments.PhoneValidationFragment;

/**
 * The component's entry for PhoneValidationFragment (it has no injected fields).
 */
public interface PhoneValidationFragmentInjector {
  void injectPhoneValidationFragment(PhoneValidationFragment phoneValidationFragment);
}

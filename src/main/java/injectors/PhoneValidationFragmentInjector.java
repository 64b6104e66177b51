package injectors;

import com.vellania.imc.fragments.PhoneValidationFragment;

/**
 * Injects PhoneValidationFragment: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PhoneValidationFragmentInjector {
  void injectPhoneValidationFragment(PhoneValidationFragment phoneValidationFragment);
}

/*
 * inject is a default that forwards to the abstract injectUpdatePinFragment, so implementers write
 * only that method.
 */
package injectors;

import com.vellania.imc.fragments.UpdatePinFragment;

/**
 * The component's entry for UpdatePinFragment.
 */
public interface UpdatePinFragmentInjector {
  void injectUpdatePinFragment(UpdatePinFragment updatePinFragment);

  default void inject(UpdatePinFragment updatePinFragment) {
    injectUpdatePinFragment(updatePinFragment);
  }
}

package devicepopup;

import com.vellania.imc.fragments.elreRa.DevicePopupFragment;

/**
 * The component's entry for DevicePopupFragment.
 */
public interface Event {
  void injectDevicePopupFragment(DevicePopupFragment devicePopupFragment);
}

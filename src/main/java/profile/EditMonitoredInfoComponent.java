/*
 * Declares the single method that fills in the injected fields of an EditMonitoredInfoFragment.
 */
package profile;

import com.vellania.imc.fragments.profile.EditMonitoredInfoFragment;

/**
 * The component's entry for EditMonitoredInfoFragment.
 */
public interface EditMonitoredInfoComponent {
  void injectEditMonitoredInfoFragment(EditMonitoredInfoFragment editMonitoredInfoFragment);
}

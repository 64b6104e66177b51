/*
 * Declares one method that injects the dependencies of the MonitoredInfoItemFragment passed to it.
 */
package profile;

import com.vellania.imc.fragments.profile.MonitoredInfoItemFragment;

/**
 * The component's entry for MonitoredInfoItemFragment.
 */
public interface MonitoredInfoComponent {
  void injectMonitoredInfoItemFragment(MonitoredInfoItemFragment monitoredInfoItemFragment);
}

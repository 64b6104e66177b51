/*
 * One abstract injection entry plus a default inject overload, so an implementation supplies only
 * injectModifiedMonitoredInfoActivity.
 */
package injection;

import com.vellania.imc.mvvm.ModifiedMonitoredInfoActivity;

/**
 * The component's entry for ModifiedMonitoredInfoActivity.
 */
public interface ImcComponent {
  void injectModifiedMonitoredInfoActivity(ModifiedMonitoredInfoActivity modifiedMonitoredInfoActivity);

  /**
   * Forwards the activity to the abstract method unchanged.
   */
  default void inject(ModifiedMonitoredInfoActivity modifiedMonitoredInfoActivity) {
    injectModifiedMonitoredInfoActivity(modifiedMonitoredInfoActivity);
  }
}

package viewmodels;

/**
 * The key of MonitoredInfoViewModel among the view models the Hilt factory creates: its class name.
 */
public final class MonitoredInfoViewModelKey {
  private MonitoredInfoViewModelKey() {
  }

  public static String provide() {
    return "com.vellania.imc.mvvm.MonitoredInfoViewModel";
  }
}

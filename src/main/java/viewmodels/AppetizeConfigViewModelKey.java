package viewmodels;

/**
 * The key of AppetizeConfigViewModel among the view models the Hilt factory creates: its class name.
 */
public final class AppetizeConfigViewModelKey {
  private AppetizeConfigViewModelKey() {
  }

  public static String provide() {
    return "com.vellania.imc.mvvm.AppetizeConfigViewModel";
  }
}

package configbindings;

/**
 * The key of ConfigAddEditViewModel among the view models the Hilt factory creates: its class name.
 */
public final class ConfigAddEditViewModelKey {
  private ConfigAddEditViewModelKey() {
  }

  public static String provide() {
    return "com.vellania.imc.fragments.config.ConfigAddEditViewModel";
  }
}

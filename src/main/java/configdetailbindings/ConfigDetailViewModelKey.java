package configdetailbindings;

/**
 * The key of ConfigDetailViewModel among the view models the Hilt factory creates: its class name.
 */
public final class ConfigDetailViewModelKey {
  private ConfigDetailViewModelKey() {
  }

  public static String provide() {
    return "com.vellania.imc.fragments.config.detail.ConfigDetailViewModel";
  }
}

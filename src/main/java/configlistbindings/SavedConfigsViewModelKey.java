package configlistbindings;

/**
 * The key of SavedConfigsViewModel among the view models the Hilt factory creates: its class name.
 */
public final class SavedConfigsViewModelKey {
  private SavedConfigsViewModelKey() {
  }

  public static String provide() {
    return "com.vellania.imc.fragments.config.list.SavedConfigsViewModel";
  }
}

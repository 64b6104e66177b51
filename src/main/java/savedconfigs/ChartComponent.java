package savedconfigs;

import com.vellania.imc.fragments.config.list.SavedConfigsFragment;

/**
 * The component's entry for SavedConfigsFragment.
 */
public interface ChartComponent {
  void injectSavedConfigsFragment(SavedConfigsFragment savedConfigsFragment);
}

package configaddedit;

import com.vellania.imc.fragments.config.ConfigAddEditFragment;

/**
 * The component's entry for ConfigAddEditFragment.
 */
public interface Event {
  void injectConfigAddEditFragment(ConfigAddEditFragment configAddEditFragment);
}

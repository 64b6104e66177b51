package configdetail;

import com.vellania.imc.fragments.config.detail.ConfigDetailFragment;

/**
 * The component's entry for ConfigDetailFragment.
 */
public interface Event {
  void injectConfigDetailFragment(ConfigDetailFragment configDetailFragment);
}

/*
 * Only injectScoreModelDialogFragment needs an implementation, because inject is a default that
 * passes the dialog fragment straight to it.
 */
package injectors;

import com.vellania.imc.fragments.ScoreModelDialogFragment;

/**
 * The component's entry for ScoreModelDialogFragment.
 */
public interface ScoreModelDialogFragmentInjector {
  void injectScoreModelDialogFragment(ScoreModelDialogFragment scoreModelDialogFragment);

  default void inject(ScoreModelDialogFragment scoreModelDialogFragment) {
    injectScoreModelDialogFragment(scoreModelDialogFragment);
  }
}

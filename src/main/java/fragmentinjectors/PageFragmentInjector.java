package fragmentinjectors;

import app.alerts.PrepayPresenter;
import com.vellania.imc.fragments.PageFragment;

/**
 * Injects PageFragment: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PageFragmentInjector {
  void injectPageFragment(PageFragment pageFragment);

  static void injectPresenter(PageFragment instance, PrepayPresenter prepayPresenter) {
    instance.presenter = prepayPresenter;
  }
}

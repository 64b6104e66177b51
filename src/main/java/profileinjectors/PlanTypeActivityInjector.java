package profileinjectors;

import com.vellania.imc.activities.profile.PlanTypeActivity;
import presenter.SubtypePresenter;

/**
 * Injects PlanTypeActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PlanTypeActivityInjector {
  void injectPlanTypeActivity(PlanTypeActivity planTypeActivity);

  static void injectPresenter(PlanTypeActivity instance, SubtypePresenter subtypePresenter) {
    instance.mPresenter = subtypePresenter;
  }
}

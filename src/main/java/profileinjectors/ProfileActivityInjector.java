package profileinjectors;

import com.vellania.imc.activities.profile.ProfileActivity;
import presenter.SubscriberMonitorPresenter;

/**
 * Injects ProfileActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface ProfileActivityInjector {
  void injectProfileActivity(ProfileActivity profileActivity);

  static void injectPresenter(ProfileActivity instance, SubscriberMonitorPresenter subscriberMonitorPresenter) {
    instance.mPresenter = subscriberMonitorPresenter;
  }
}

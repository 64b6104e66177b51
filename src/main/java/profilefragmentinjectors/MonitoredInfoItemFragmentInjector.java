/*
 * A static setter assigns the Session directly to the fragment's field. The private constructor
 * keeps the class from being instantiated.
 */
package profilefragmentinjectors;

import com.vellania.imc.api.Session;
import com.vellania.imc.fragments.profile.MonitoredInfoItemFragment;

/**
 * Sets the injected fields of MonitoredInfoItemFragment.
 */
public final class MonitoredInfoItemFragmentInjector {
  private MonitoredInfoItemFragmentInjector() {
  }

  public static void injectSession(MonitoredInfoItemFragment instance, Session session) {
    instance.session = session;
  }
}

package lockinjectors;

import app.alerts.LockUnlockPresenter;
import com.vellania.imc.activities.lockUnlock.LockUnlockActivity;

/**
 * Injects LockUnlockActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface LockUnlockActivityInjector {
  void injectLockUnlockActivity(LockUnlockActivity lockUnlockActivity);

  static void injectPresenter(LockUnlockActivity instance, LockUnlockPresenter lockUnlockPresenter) {
    instance.mPresenter = lockUnlockPresenter;
  }
}

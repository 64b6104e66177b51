package com.vellania.imc.mvvm;

import P8.b_2;
import P8.d_2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.vellania.imc.activities.ImcBaseActivity;

import injection.ImcComponent;

public abstract class Hilt_ModifiedMonitoredInfoActivity extends ImcBaseActivity implements b_2 {
  /**
   * Volatile so the double-checked creation in getComponentManager never hands another thread a
   * partly built manager.
   */
  private volatile N8.a_2 componentManager;

  private final Object lock = new Object();

  /**
   * Guards inject, so a second context-available callback does not inject the fields again.
   */
  private boolean injected = false;

  Hilt_ModifiedMonitoredInfoActivity() {
    // Registered from the constructor so the listener is in place before the activity's context
    // first becomes available.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final N8.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity; subclasses may override it.
   */
  protected N8.a_2 createComponentManager() {
    return new N8.a_2(this);
  }

  /**
   * Injects this activity once, when its context becomes available.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ImcComponent) x()).inject((ModifiedMonitoredInfoActivity) d_2.a(this));
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return M8.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Delegates to the lazily created component manager, so the first call also creates it.
   */
  @Override
  public final Object x() {
    return getComponentManager().x();
  }
}

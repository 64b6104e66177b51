/*
 * Activity base class that injects dependencies into the concrete activity before use: the
 * constructor registers a listener that calls inject once a context is available. The component
 * comes from an ActivityComponentManager created lazily under a lock, and both generatedComponent
 * and the default ViewModel factory go through it.
 */
package com.vellania.imc.mvvm;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import com.vellania.imc.activities.ImcBaseActivity;

import injection.ImcComponent;

public abstract class Hilt_ModifiedMonitoredInfoActivity extends ImcBaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread skipping the lock still sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before injecting, so inject runs its body at most once per instance.
   */
  private boolean injected = false;

  Hilt_ModifiedMonitoredInfoActivity() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final ActivityComponentManager getComponentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity once, when its context becomes available.
   */
  protected void inject() {
    // The component is cast to ImcComponent and this to ModifiedMonitoredInfoActivity, so the
    // runtime objects must have those types.
    if (!injected) {
      injected = true;
      ((ImcComponent) generatedComponent()).inject((ModifiedMonitoredInfoActivity) UnsafeCasts.unsafeCast(this));
    }

  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory so that ViewModels obtained here
    // can receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

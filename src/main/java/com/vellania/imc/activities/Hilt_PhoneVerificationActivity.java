/*
 * Gives PhoneVerificationActivity its Hilt dependencies, placed between it and
 * BaseBrandedActivity. The constructor adds a listener so that inject runs when the activity's
 * context becomes available. inject reaches the activity component through generatedComponent,
 * backed by the one ActivityComponentManager that getComponentManager creates on demand. The
 * component is cast to the phone-verification injector to set the activity's fields, and the
 * injected flag turns every later call into a no-op.
 */
package com.vellania.imc.activities;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injectors.PhoneVerificationActivityInjector;

/**
 * Hilt base of PhoneVerificationActivity: injects it once its context is available; its view models come from Hilt.
 */
public abstract class Hilt_PhoneVerificationActivity extends BaseBrandedActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before the injector is called, so if injection throws, a later inject call does not try
   * again.
   */
  private boolean injected = false;

  Hilt_PhoneVerificationActivity() {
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PhoneVerificationActivityInjector) generatedComponent()).injectPhoneVerificationActivity((PhoneVerificationActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is wrapped around the inherited one, which still serves view models Hilt does
    // not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

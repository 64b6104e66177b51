/*
 * Injects a dialog fragment through a Hilt component once, from whichever onAttach overload runs
 * first. A ContextWrapper built from the host on first attach is what getContext and the layout
 * inflater return. inject reads the component from a lazily created component manager, casts it to
 * Event and calls injectDevicePopupFragment on it. The view-model factory is wrapped by Hilt's
 * default factories.
 */
package com.vellania.imc.fragments.elreRa;

import dagger.hilt.android.flags.FragmentGetContextFix;

import devicepopup.Event;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DevicePopupFragment extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Written once under componentLock; volatile lets the lock-free null check see a completely
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Raised before injection and never lowered, so repeated attach callbacks do not inject twice.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach has a null wrapper and passes; a reattach to another activity fails the state
    // check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
  private ContextWrapper contextWrapper;

  /**
   * Stays false until ensureContext first runs, which makes getContext return null before the
   * dialog has a host.
   */
  private boolean allowNullContext;

  /**
   * @param contentLayoutId layout resource passed to the superclass constructor
   */
  Hilt_DevicePopupFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Built from the host only on the first call; later calls leave the wrapper and the flag as
      // they are.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // First call creates the component through getComponentManager; the cast fails for any
      // component other than Event.
      Event component = (Event) generatedComponent();
      DevicePopupFragment devicePopupFragment = UnsafeCasts.unsafeCast(this);
      component.injectDevicePopupFragment(devicePopupFragment);
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries this fragment's wrapper, so the dialog's inflated views see it
    // as their context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, /*fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The inner check under the lock keeps two threads from both creating a manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}

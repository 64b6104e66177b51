/*
 * Injects the fragment through a Hilt component once, on the first of the two onAttach overloads
 * to run. From the host context it builds a ContextWrapper, and getContext and the layout inflater
 * then hand out that wrapper. generatedComponent reads from a component manager created lazily
 * under a lock. inject casts the component to EditMonitoredInfoComponent and calls
 * injectEditMonitoredInfoFragment with this instance.
 */
package com.vellania.imc.fragments.profile;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import profile.EditMonitoredInfoComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_EditMonitoredInfoFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unsynchronized first read in getComponentManager sees a manager that another
   * thread built completely.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Checked and set in inject before the injector call; it never resets, so injection happens at
   * most once per instance.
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
    // Passes when no wrapper exists yet; if one exists, its activity must be the attaching
    // activity or the check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
  private ContextWrapper contextWrapper;

  /**
   * Read only by getContext; false until the first ensureContext call.
   */
  private boolean allowNullContext;

  /**
   * @param contentLayoutId layout resource passed to the superclass constructor
   */
  Hilt_EditMonitoredInfoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // prevents a second creation.
    if (componentManager == null) {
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

  protected void inject() {
    if (!injected) {
      injected = true;
      // The component is created on first use; the cast fails unless it is an
      // EditMonitoredInfoComponent.
      EditMonitoredInfoComponent component = (EditMonitoredInfoComponent) generatedComponent();
      EditMonitoredInfoFragment editMonitoredInfoFragment = UnsafeCasts.unsafeCast(this);
      component.injectEditMonitoredInfoFragment(editMonitoredInfoFragment);
    }
  }

  @Override
  public Context getContext() {
    // With no host and the flag off, this returns null rather than building a wrapper; with a
    // host, it returns the one wrapper.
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
    // Inflated views see the fragment-bound wrapper through the cloned inflater.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, /*fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

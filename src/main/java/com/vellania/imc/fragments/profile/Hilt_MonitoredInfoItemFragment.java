/*
 * Injects the fragment through a Hilt component exactly once, from whichever onAttach overload
 * runs first. On first attach it builds a ContextWrapper from the host, and getContext and the
 * layout inflater return that wrapper instead of the raw context. The component comes from a
 * lazily built component manager. inject casts it to MonitoredInfoComponent and hands this
 * instance to injectMonitoredInfoItemFragment.
 */
package com.vellania.imc.fragments.profile;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import profile.MonitoredInfoComponent;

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

public abstract class Hilt_MonitoredInfoItemFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-free null check in getComponentManager never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before the injector runs and never reset, so the second onAttach overload skips
   * injection.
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
    // First attach passes because no wrapper exists yet; attaching later to a different activity
    // fails the check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
  private ContextWrapper contextWrapper;

  /**
   * False until ensureContext first runs; getContext uses it to decide between null and the
   * wrapper when there is no host.
   */
  private boolean allowNullContext;

  /**
   * @param contentLayoutId layout resource passed to the superclass constructor
   */
  Hilt_MonitoredInfoItemFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Only the first call sets the wrapper and the flag, so both stay fixed for this instance.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Outer check avoids locking after creation; the inner check ensures that only one manager is
    // ever created.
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
      // First use creates the component; the cast fails if it is not a MonitoredInfoComponent.
      MonitoredInfoComponent component = (MonitoredInfoComponent) generatedComponent();
      MonitoredInfoItemFragment monitoredInfoItemFragment = UnsafeCasts.unsafeCast(this);
      component.injectMonitoredInfoItemFragment(monitoredInfoItemFragment);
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
    // Cloning binds this fragment's wrapper into the inflater used for the fragment's views.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, /*fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

/*
 * Injects the fragment once through a Hilt component reached by way of a lazily built component
 * manager, triggered from either onAttach overload. On first attach it builds a ContextWrapper
 * from the host, and getContext and the layout inflater return that wrapper instead of the raw
 * context. inject casts the component to ChartComponent and calls injectSavedConfigsFragment with
 * this instance. The default view-model factory goes through Hilt's wrapper.
 */
package com.vellania.imc.fragments.config.list;

import savedconfigs.ChartComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_SavedConfigsFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile supports the double-checked locking in getComponentManager, where the first read
   * happens without the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so that both onAttach overloads firing still inject only once; it is never
   * cleared.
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
    // A null wrapper means a first attach and always passes; otherwise the wrapper's activity must
    // be the one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
  private ContextWrapper contextWrapper;

  /**
   * Set once in ensureContext from the host context; until then it is false.
   */
  private boolean allowNullContext;

  /**
   * @param contentLayoutId layout resource passed to the superclass constructor
   */
  Hilt_SavedConfigsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // First check is lock-free; the inner check, under componentLock, makes creation happen at
    // most once even under contention.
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
      // generatedComponent builds the component on first call; the cast fails if the component is
      // not a ChartComponent.
      ChartComponent component = (ChartComponent) generatedComponent();
      SavedConfigsFragment savedConfigsFragment = UnsafeCasts.unsafeCast(this);
      component.injectSavedConfigsFragment(savedConfigsFragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null when there is no host and the flag is off; otherwise it returns the single
    // wrapper.
    if (super.getContext() == null && !allowNullContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the inherited factory to Hilt as the fallback for the factory it returns.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, /*fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

/*
 * Injects the fragment through a Hilt component a single time, from whichever onAttach overload
 * runs first. A ContextWrapper built from the host on first attach becomes the context that
 * getContext and the layout inflater return. A component manager created lazily under a lock
 * supplies generatedComponent. inject casts that component to SocialMediaComponent and calls
 * injectSocialMediaItemFragment with this instance.
 */
package com.vellania.imc.fragments.profile;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import profile.SocialMediaComponent;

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

public abstract class Hilt_SocialMediaItemFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the read outside the lock in getContext's sibling getComponentManager sees a
   * fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set ahead of the injector call and never cleared, which limits each instance to one injection.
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
    // No wrapper yet means a first attach, which passes; an existing wrapper whose activity
    // differs from the attaching one fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
  private ContextWrapper contextWrapper;

  /**
   * Remains false until ensureContext first runs, so getContext returns null while the fragment
   * has no host.
   */
  private boolean allowNullContext;

  /**
   * @param contentLayoutId layout resource passed to the superclass constructor
   */
  Hilt_SocialMediaItemFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the inner check under componentLock stops two threads from each
    // creating a manager.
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
      // generatedComponent creates the component on first call; anything other than a
      // SocialMediaComponent fails this cast.
      SocialMediaComponent component = (SocialMediaComponent) generatedComponent();
      SocialMediaItemFragment socialMediaItemFragment = UnsafeCasts.unsafeCast(this);
      component.injectSocialMediaItemFragment(socialMediaItemFragment);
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
    // The inherited default factory is given to Hilt as the fallback inside the factory it
    // returns.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views this fragment's wrapper as their context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, /*fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

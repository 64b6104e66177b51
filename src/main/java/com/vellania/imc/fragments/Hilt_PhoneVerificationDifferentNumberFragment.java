/*
 * Serves as the base of PhoneVerificationDifferentNumberFragment, which passes its layout id to
 * the constructor. On attach it creates a context wrapper for this fragment a single time, then
 * asks the fragment's component to inject the fragment, also a single time. That wrapper is what
 * getContext returns, and onGetLayoutInflater clones the inflater around a wrapper, so views and
 * callers of this fragment reach its component. The component holder is made lazily by
 * componentManager and read by generatedComponent.
 */
package com.vellania.imc.fragments;

import injectors.PhoneVerificationDifferentNumberFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PhoneVerificationDifferentNumberFragment: injects it on its first attach; its context, inflater and view models go
 * through the fragment's component.
 */
public abstract class Hilt_PhoneVerificationDifferentNumberFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a manager assigned under componentManagerLock is seen by threads that read it
   * without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Flipped before the injector runs, so a later attach or a call made during injection leaves the
   * fragment injected only once.
   */
  private boolean injected = false;

  Hilt_PhoneVerificationDifferentNumberFragment(@LayoutRes int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    // For an activity host, AndroidX's onAttach(Context) invokes onAttach(Activity) first, so
    // injection usually happens there and these two calls find it already done.
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Stops with an error if a wrapper was made for a different activity, that is when this
    // instance is reattached to a new activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity
        (componentContext) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Runs only while no wrapper exists, so the wrapper and the flag both reflect the first host
      // context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((PhoneVerificationDifferentNumberFragmentInjector) generatedComponent()).injectPhoneVerificationDifferentNumberFragment((PhoneVerificationDifferentNumberFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached, the result is null, just as from Fragment, unless the flag stored with the
    // wrapper says the wrapper should still be returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper bound to this fragment, so views it inflates can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The unlocked null check avoids the lock after the first call, and the locked check lets only
    // one thread create the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

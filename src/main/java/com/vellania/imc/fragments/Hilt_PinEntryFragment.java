/*
 * Injects PinEntryFragment with Hilt as part of attaching it. Each onAttach overload builds one
 * wrapped context and then injects once, using the component of a lazily built
 * FragmentComponentManager cast to PinEntryFragmentInjector. getContext, the cloned layout
 * inflater and the Hilt-wrapped default view-model factory all depend on this fragment's component
 * setup. The manager field is shared and is set once under a lock.
 */
package com.vellania.imc.fragments;

import injectors.PinEntryFragmentInjector;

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

public abstract class Hilt_PinEntryFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the lock-free check in componentManager() is correct.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Kept from the first attach; initializeComponentContext never replaces it.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the base context at the moment the wrapper is built.
   */
  private boolean disableGetContext;

  /**
   * One-shot guard shared by both attach overloads.
   */
  private boolean injected = false;

  Hilt_PinEntryFragment(@LayoutRes int layoutId) {
    super(layoutId);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach (no wrapper yet) or on a re-attach to the same activity; any
    // other activity throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity
        (componentContext) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  /**
   * Has to follow super.onAttach, since it wraps super.getContext().
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Because the flag is set before inject, a failed inject is not retried; the unsafe cast
   * requires this instance to be a PinEntryFragment.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((PinEntryFragmentInjector) generatedComponent()).inject((PinEntryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, report no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    // Also lazily builds the wrapper here when getContext runs while attached but before onAttach
    // finishes.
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
    // Inflation through this clone uses the fragment-wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The lock is entered only while the manager is unset, and the recheck inside it prevents a
   * duplicate manager.
   */
  public final FragmentComponentManager componentManager() {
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

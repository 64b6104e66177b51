/*
 * Base class that injects EnrollmentGroupedInputs through GroupedInputsFragmentComponent. Each
 * onAttach overload first ensures a single context wrapper exists and then calls inject, which
 * uses the injected flag so members are injected once per instance. The component is reached
 * through a FragmentComponentManager created lazily under a lock. getContext returns the wrapper,
 * and onGetLayoutInflater clones the inflater over a wrapper of its own.
 */
package com.vellania.imc.fragments;

import components.GroupedInputsFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt Implementation for {@link 
 * com.vellania.imc.fragments.EnrollmentGroupedInputs}. */
public abstract class Hilt_EnrollmentGroupedInputs extends Fragment implements GeneratedComponentManager {

  /** Lazily created manager of the generated component. */
  private volatile FragmentComponentManager componentManager;

  /** Whether this fragment has already been injected. */
  private boolean injected = false;

  /** Base constructor. */
  Hilt_EnrollmentGroupedInputs(int id) {
    // Fragment receives the layout id and inflates it in its default onCreateView.
    super(id);
  }

  /** Lock guarding the creation of the component manager. */
  private final Object componentManagerLock = new Object();

  /** The ContextWrapper instance that wraps the fragment's context. */
  private ContextWrapper componentContext;

  /** Whether getContext() keeps returning componentContext once the fragment is detached. */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws on a second attach to a different activity, because componentContext is never cleared
    // and still points at the first one.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only alongside the first wrapper, so the value seen at first attach holds for the
      // instance's lifetime.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Unlocked fast path: once set, the volatile field is returned without taking
    // componentManagerLock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked inside the lock so a thread that waited does not build a second manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the FragmentComponentManager instance. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /* Inject this fragment if needed. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((GroupedInputsFragmentComponent) generatedComponent())
        .injectEnrollmentGroupedInputs(UnsafeCasts.<EnrollmentGroupedInputs>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Not attached and disableGetContextFix false: behave like Fragment and return null; otherwise
    // fall through to the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by the clone get a context wrapped for this fragment rather than the bare
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Goes through getComponentManager so the manager exists before the component is asked for.
    return getComponentManager().generatedComponent();
  }
}

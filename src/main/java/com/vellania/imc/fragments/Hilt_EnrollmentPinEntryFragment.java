/*
 * Base class that injects EnrollmentPinEntryFragment through PinEntryFragmentComponent. Attach
 * first wraps the host context, once per instance, then injects, guarded so it happens only once.
 * The component comes from a FragmentComponentManager built lazily under componentManagerLock.
 * getContext and onGetLayoutInflater expose wrapped contexts, and the default ViewModel factory is
 * wrapped by the injection library. Since state survives detach, reattaching to a different
 * activity fails the check in onAttach(Activity).
 */
package com.vellania.imc.fragments;

import components.PinEntryFragmentComponent;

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
 * com.vellania.imc.fragments.EnrollmentPinEntryFragment}. */
public abstract class Hilt_EnrollmentPinEntryFragment extends Fragment implements GeneratedComponentManager {

  /** Lazily created manager of the generated component. */
  private volatile FragmentComponentManager componentManager;

  /** Whether this fragment has already been injected. */
  private boolean injected = false;

  /** Base constructor. */
  Hilt_EnrollmentPinEntryFragment(int id) {
    // The layout id is handed to Fragment, which inflates it in its default onCreateView.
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
    // Runs before the wrapper is made, since super.getContext() is null until super attaches.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Compares the activity behind the existing wrapper with the new one; a mismatch fails with
    // this message.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // super.getContext() is used because the getContext override calls ensureComponentContext
      // and would loop.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock, so two racing callers build only one manager.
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
      // Set first; later onAttach calls then skip the component lookup and injection.
      injected = true;
      ((PinEntryFragmentComponent) generatedComponent())
        .injectEnrollmentPinEntryFragment(UnsafeCasts.<EnrollmentPinEntryFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null here unless disableGetContextFix is true, in which case the
    // retained wrapper comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The stock factory is passed as the delegate of the injection library's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

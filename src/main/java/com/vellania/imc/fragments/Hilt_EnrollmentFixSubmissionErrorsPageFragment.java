/*
 * Base class that injects EnrollmentFixSubmissionErrorsPageFragment via
 * FixSubmissionErrorsPageFragmentComponent. Attaching creates a context wrapper once and then
 * performs injection once, with the component obtained from a FragmentComponentManager made on
 * first request. The same wrapper is what getContext returns, inflated views get their own
 * wrapper, and the default ViewModel factory is replaced by the injection library's. State
 * persists across detach, so the onAttach(Activity) check rejects reattachment to a different
 * activity.
 */
package com.vellania.imc.fragments;

import components.FixSubmissionErrorsPageFragmentComponent;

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
 * com.vellania.imc.fragments.EnrollmentFixSubmissionErrorsPageFragment}. */
public abstract class Hilt_EnrollmentFixSubmissionErrorsPageFragment extends Fragment implements GeneratedComponentManager {

  /** Lazily created manager of the generated component. */
  private volatile FragmentComponentManager componentManager;

  /** Whether this fragment has already been injected. */
  private boolean injected = false;

  /** Base constructor. */
  Hilt_EnrollmentFixSubmissionErrorsPageFragment(int id) {
    // The layout id goes to Fragment, which inflates it in its default onCreateView.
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
    // super.onAttach must come first, or super.getContext() would still be null when wrapped.
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, it must belong to this same activity; otherwise the check fails
    // with the message below.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  /**
   * Guarded by the null check, so the wrapper and disableGetContextFix are set once for the
   * instance; super.getContext() avoids recursing through the getContext override.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on a volatile field: only the first caller past the lock creates the
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the FragmentComponentManager instance. */
  protected FragmentComponentManager createComponentManager() {
    // Subclasses may override this to supply a different manager; getComponentManager calls it at
    // most once.
    return new FragmentComponentManager(this);
  }

  /* Inject this fragment if needed. */
  protected void inject() {
    if (!injected) {
      // Flagging first keeps a repeated onAttach from injecting twice.
      injected = true;
      ((FixSubmissionErrorsPageFragmentComponent) generatedComponent())
        .injectEnrollmentFixSubmissionErrorsPageFragment(UnsafeCasts.<EnrollmentFixSubmissionErrorsPageFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Not attached and disableGetContextFix false returns null; any other case falls through to
    // the kept wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the stock factory, passed as delegate, in the injection library's fragment factory.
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

/*
 * Base class that injects EnrollmentPageFragment through PageFragmentComponent. onAttach makes one
 * context wrapper around the host, then inject asks the component manager for the component and
 * injects the fragment once. That wrapper is returned from getContext, inflaters are cloned over a
 * wrapper, and ViewModels default to the injection library's factory built on the stock one.
 * Because componentContext and injected are kept after detach, an attach to a different activity
 * fails the state check in onAttach(Activity).
 */
package com.vellania.imc.fragments;

import components.PageFragmentComponent;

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

/** Hilt Implementation for {@link com.vellania.imc.fragments.EnrollmentPageFragment}. */
public abstract class Hilt_EnrollmentPageFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Lazily created manager of the generated component.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Whether this fragment has already been injected.
     */
    private boolean injected = false;

    /**
     * Base constructor.
     */
    Hilt_EnrollmentPageFragment(int id) {
        // Forwards the layout id to Fragment so its default onCreateView inflates it.
        super(id);
    }

    /**
     * Lock guarding the creation of the component manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * The ContextWrapper instance that wraps the fragment's context.
     */
    private ContextWrapper componentContext;

    /**
     * Whether getContext() keeps returning componentContext once the fragment is detached.
     */
    private boolean disableGetContextFix;

    @Override
    public void onAttach(Context context) {
        // super first: ensureComponentContext wraps super.getContext(), which is null before
        // attachment.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the first host is allowed; an instance reattached to another activity fails here.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentContext();
        inject();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext calls back into this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: volatile makes the manager visible once written, and the inner
        // check prevents two creations.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the FragmentComponentManager instance.
     */
    protected FragmentComponentManager createComponentManager() {
        // Overridable hook; getComponentManager calls it once under the lock.
        return new FragmentComponentManager(this);
    }

    /* Inject this fragment if needed. */
    protected void inject() {
        if (!injected) {
            // Marked before injecting, so both onAttach overloads and reattaches inject only once.
            injected = true;
            ((PageFragmentComponent)
                    generatedComponent()).injectEnrollmentPageFragment(
                    UnsafeCasts.<com.vellania.imc.fragments.EnrollmentPageFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With disableGetContextFix true, a detached fragment still returns its kept wrapper
        // instead of null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The stock factory becomes the delegate of the injection library's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a context wrapped for the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}

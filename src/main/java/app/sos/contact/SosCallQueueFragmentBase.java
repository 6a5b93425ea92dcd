/*
 * Gives the call queue fragment a Hilt component context on attach. initializeComponentContext
 * wraps the host context once, stores it in contextWrapper and triggers member injection the first
 * time. After that, getContext returns the wrapper, layout inflaters use a wrapped context, and
 * the default view model factory comes from Hilt. getContext returns null until attach has
 * happened.
 */
package app.sos.contact;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.tutorial.ui.BaseFragment;

/**
 * Hilt base for SosCallQueueFragment. The cast in initializeComponentContext means any other
 * subclass fails at injection.
 */
public abstract class SosCallQueueFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation of a single FragmentComponentManager; the volatile field keeps
        // the unlocked read correct across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return SosCallQueueFragmentBase.this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Guarding on contextWrapper makes the second call a no-op when both onAttach overloads
        // run for one attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!injected) {
                injected = true;
                ((SosCallQueueFragmentInjector) generatedComponent()).injectSosCallQueueFragment((SosCallQueueFragment) this);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated by this fragment see a context produced by FragmentComponentManager for
        // it rather than the superclass inflater's context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing contextWrapper belongs to a different
        // activity, that is, when the fragment is attached again to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}

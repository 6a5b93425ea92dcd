/*
 * Sets up Hilt for the contacts fragment on attach. The first initializeComponentContext call
 * wraps the host context into contextWrapper and injects members; later calls find the wrapper
 * already set and return. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * all hand out Hilt-aware objects instead of the plain fragment ones, and getContext is null until
 * attach.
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
 * Hilt base for SosContactsFragment. The cast in initializeComponentContext means only that subclass
 * can be injected through it.
 */
public abstract class SosContactsFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Lazily creates one FragmentComponentManager. The re-check under componentLock covers two
        // threads arriving together, and volatile makes the stored reference visible to both.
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
        return SosContactsFragmentBase.this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The injected flag limits injection to a single run for this instance.
            if (!injected) {
                injected = true;
                ((SosContactsFragmentInjector) generatedComponent()).injectSosContactsFragment((SosContactsFragment) this);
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
        // The inflater's context is wrapped on each call, so inflated views get a context created
        // for this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Guards against attaching one fragment instance to a second activity: the check fails
        // only when a wrapper exists and resolves to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}

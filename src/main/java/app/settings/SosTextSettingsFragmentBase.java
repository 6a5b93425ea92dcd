package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import b.d.a.c.a;

import br.com.cybenia.obasos.feature.settings.SosTextSettingsFragment;

import c.o.b0;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class SosTextSettingsFragmentBase extends c.q.f_2 implements e.a.b.b_2 {
    private ContextWrapper componentContext;
    private volatile e.a.a.c.c.f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Only the first attach builds the wrapper and injects; later attaches keep the existing
     * wrapper.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(context, this);
            inject();
        }
    }

    public e.a.b.b_2 componentManager() {
        return lazyComponentManager();
    }

    public e.a.a.c.c.f_2 createComponentManager() {
        return new e.a.a.c.c.f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns the fragment-wrapped context rather than the raw host context, and null until
        // onAttach has run.
        return this.componentContext;
    }

    @Override
    public b0.b_2 getDefaultViewModelProviderFactory() {
        return a.f1(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before calling the component, so attaching twice never injects the fragment
     * twice.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SosTextSettingsFragmentComponent) generatedComponent()).inject((SosTextSettingsFragment) this);
        }
    }

    /**
     * Double-checked locking on the volatile field; only the first caller creates the manager.
     */
    public final e.a.a.c.c.f_2 lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a fragment-wrapped context, so inflated views are tied to this
        // fragment.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // An already wrapped fragment must come back to the same activity; retaining it across
        // activities is not supported.
        a.F(contextWrapper == null || e.a.a.c.c.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}

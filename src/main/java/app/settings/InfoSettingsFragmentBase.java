/*
 * Makes a preference fragment injectable. The first attach wraps the host context through
 * FragmentComponentManager and injects the fragment once, via a lazily built manager's component.
 * getContext and the layout inflater then hand out the wrapped context. Until an onAttach runs,
 * getContext returns null and nothing is injected.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import br.com.cybenia.obasos.feature.settings.InfoSettingsFragment;

public abstract class InfoSettingsFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void initializeComponentContext() {
        // super.getContext is read because the override returns this still-null field. The check
        // makes a later call from either onAttach overload a no-op.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            inject();
        }
    }

    public GeneratedComponentManager<Object> componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the call, so later calls return at once even if this one threw.
        // The instance must be an InfoSettingsFragment or the cast fails.
        if (!this.injected) {
            this.injected = true;
            ((InfoSettingsFragmentComponent) generatedComponent()).inject((InfoSettingsFragment) this);
        }
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set. The inner check stops two threads from each creating a manager.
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper belongs to
        // this same activity. Attaching to a different activity fails, since the wrapper and
        // component stay tied to the first.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}

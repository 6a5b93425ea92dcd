/*
 * Injection setup for the settings activity. The constructor registers a context-available
 * listener that calls inject. inject casts the component to SettingsActivityComponent and injects
 * the activity once. The component comes from one ActivityComponentManager, created lazily per
 * instance; componentManager and generatedComponent both reach it through lazyComponentManager.
 */
package app.settings;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;

import br.com.cybenia.obasos.feature.settings.SettingsActivity;

import app.tutorial.ui.AppBaseActivity;

public abstract class SettingsActivityBase extends AppBaseActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public SettingsActivityBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for this callback rather than running in the constructor, where the
        // activity has no context yet.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public GeneratedComponentManager<Object> componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the call, so repeated callbacks or direct calls inject only once,
        // even if the first attempt threw. The instance must be a SettingsActivity or the cast
        // fails.
        if (!injected) {
            injected = true;
            ((SettingsActivityComponent) generatedComponent()).inject((SettingsActivity) this);
        }
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking on the volatile field: at most one manager is created, even under
        // concurrent first calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

}

/*
 * Hilt base for the contacts activity. Its constructor registers ContextAvailableListener, which
 * injects on the first context, and generatedComponent lazily builds one ActivityComponentManager
 * whose component that listener casts to SosContactsActivityInjector.
 */
package app.sos.contact;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

import app.tutorial.ui.AppBaseActivity;

public abstract class SosContactsActivityBase extends AppBaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SosContactsActivityBase() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The null check runs again inside the lock so that concurrent first calls still create
        // only one manager; volatile makes the published manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

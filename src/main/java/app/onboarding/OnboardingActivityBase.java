/*
 * Injection setup for the onboarding activity. The constructor registers an
 * OnboardingInjectionListener, so injection runs once a context is available. generatedComponent
 * builds one ActivityComponentManager per instance and returns its component. The default
 * ViewModel factory is wrapped so ViewModels can get injected dependencies.
 */
package app.onboarding;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.tutorial.ui.AppBaseActivity;

public abstract class OnboardingActivityBase extends AppBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public OnboardingActivityBase() {
        addOnContextAvailableListener(new OnboardingInjectionListener(this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the second check under the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

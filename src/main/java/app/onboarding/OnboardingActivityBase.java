package app.onboarding;

import c.o.b0;

import app.tutorial.ui.AppBaseActivity;

public abstract class OnboardingActivityBase extends AppBaseActivity implements e.a.b.b_2 {
    public volatile e.a.a.c.c.a componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public OnboardingActivityBase() {
        // Registered in the constructor so the listener is in place before any context callback
        // can fire.
        addOnContextAvailableListener(new OnboardingInjectionListener(this));
    }

    @Override // e.a.b.b_2
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public b0.b_2 getDefaultViewModelProviderFactory() {
        return b.d.a.c.a.J0(this, super.getDefaultViewModelProviderFactory());
    }
}

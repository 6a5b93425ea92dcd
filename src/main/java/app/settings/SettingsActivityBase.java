package app.settings;

import android.content.Context;

import br.com.cybenia.obasos.feature.settings.SettingsActivity;

import c.o.b0;

import app.tutorial.ui.AppBaseActivity;

public abstract class SettingsActivityBase extends AppBaseActivity implements e.a.b.b_2 {
    private volatile e.a.a.c.c.a componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public SettingsActivityBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for the context-available callback instead of running in the
        // constructor.
        addOnContextAvailableListener(new c.a.f.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    public e.a.b.b_2 componentManager() {
        return lazyComponentManager();
    }

    public e.a.a.c.c.a createComponentManager() {
        return new e.a.a.c.c.a(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public b0.b_2 getDefaultViewModelProviderFactory() {
        return b.d.a.c.a.J0(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before calling the component, so a repeated callback never injects this
     * activity twice.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SettingsActivityComponent) generatedComponent()).inject((SettingsActivity) this);
        }
    }

    /**
     * Double-checked locking on a volatile field: only the first caller creates the manager, and
     * later calls skip the lock.
     */
    public final e.a.a.c.c.a lazyComponentManager() {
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

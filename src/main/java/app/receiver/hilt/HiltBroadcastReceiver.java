/*
 * Injects a receiver's dependencies once, on its first onReceive, through the application's
 * generated component. The injected flag is checked twice around the lock, so concurrent first
 * calls inject only once.
 */
package app.receiver.hilt;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class HiltBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    final Application application = (Application) context.getApplicationContext();
                    final Class<?> appClass = application.getClass();
                    // Any application that is not a GeneratedComponentManager fails here with the class name in
                    // the message.
                    if (!(application instanceof GeneratedComponentManager)) {
                        throw new IllegalArgumentException(String.format(
                                "Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s",
                                appClass));
                    }
                    // The component must implement ReceiverInjector and this object must be a
                    // SosPhoneCallStateReceiver; if either is not true, the cast throws
                    // ClassCastException.
                    final ReceiverInjector injector = ((ReceiverInjector) ((GeneratedComponentManager<?>) application).generatedComponent());
                    injector.inject((SosPhoneCallStateReceiver) this);
                    injected = true;
                }
            }
        }
    }

    /**
     * Volatile, so the check outside the lock sees a true that another thread wrote while holding
     * the lock.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();
}

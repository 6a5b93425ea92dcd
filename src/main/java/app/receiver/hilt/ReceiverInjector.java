/*
 * HiltBroadcastReceiver casts the generated component to this and injects each receiver once.
 */
package app.receiver.hilt;

public interface ReceiverInjector {
    void inject(SosPhoneCallStateReceiver receiver);
}

package app.sos.contact;

/**
 * Injection entry point for SosCallQueueFragment members.
 */
public interface TargetInjector {
    void injectTarget(SosCallQueueFragment injectionTarget);
}

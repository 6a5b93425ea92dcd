package app.sos.contact;

/**
 * Injection entry point for SosCallQueueFragment members.
 */
public interface SosCallQueueFragmentInjector {
    void injectSosCallQueueFragment(SosCallQueueFragment injectionTarget);
}

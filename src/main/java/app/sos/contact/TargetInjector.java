package app.sos.contact;

/**
 * Injection entry point for SosInjectionTarget members.
 */
public interface TargetInjector {
    void injectTarget(SosInjectionTarget injectionTarget);
}

package app.sos.contact;

/**
 * Injection entry point for SosContactConfigurationFragment members.
 */
public interface SosContactConfigurationFragmentInjector {
    void injectSosContactConfigurationFragment(SosContactConfigurationFragment fragment);
}

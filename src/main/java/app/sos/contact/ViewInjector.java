package app.sos.contact;

/**
 * Injection entry point for SosContactConfigurationFragment members.
 */
public interface ViewInjector {
    void injectContactsFragment(SosContactConfigurationFragment contactsConfigurationFragment);
}

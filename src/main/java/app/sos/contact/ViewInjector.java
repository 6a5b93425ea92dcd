package app.sos.contact;

/**
 * Injection entry point for ContactsConfigurationFragment members.
 */
public interface ViewInjector {
    void injectContactsFragment(ContactsConfigurationFragment contactsConfigurationFragment);
}

package app.sos.contact;

/**
 * Injection entry point for SosContactsFragment members.
 */
public interface SosContactsFragmentInjector {
    void injectSosContactsFragment(SosContactsFragment contactsFragment);
}

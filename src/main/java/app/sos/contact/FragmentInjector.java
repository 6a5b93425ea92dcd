package app.sos.contact;

/**
 * Injection entry point for SosContactsFragment members.
 */
public interface FragmentInjector {
    void injectFragment(SosContactsFragment contactsFragment);
}

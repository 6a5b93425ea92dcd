package app.sos.contact;

/**
 * Injection entry point for ContactsFragment members.
 */
public interface FragmentInjector {
    void injectFragment(ContactsFragment contactsFragment);
}

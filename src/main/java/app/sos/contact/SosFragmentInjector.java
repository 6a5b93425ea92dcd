package app.sos.contact;

/**
 * Injection entry point for SosMainFragment members.
 */
public interface SosFragmentInjector {
    void injectSosFragment(SosMainFragment sosMainFragment);
}

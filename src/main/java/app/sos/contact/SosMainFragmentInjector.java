/*
 * Injection entry point that fills in a SosMainFragment's injected members.
 */
package app.sos.contact;

public interface SosMainFragmentInjector {
    void injectSosMainFragment(SosMainFragment sosMainFragment);
}

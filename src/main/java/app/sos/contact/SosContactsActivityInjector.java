/*
 * Injection entry point that the contacts activity's component is cast to.
 */
package app.sos.contact;

import br.com.cybenia.obasos.feature.sos.SosContactsActivity;

public interface SosContactsActivityInjector {
    void inject(SosContactsActivity sosContactsActivity);
}

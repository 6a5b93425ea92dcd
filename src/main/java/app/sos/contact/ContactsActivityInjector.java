package app.sos.contact;

import br.com.cybenia.obasos.feature.sos.SosContactsActivity;

/**
 * Used by ContextAvailableListener to inject a SosContactsActivity, once per instance.
 */
public interface ContactsActivityInjector {
    void inject(SosContactsActivity sosContactsActivity);
}

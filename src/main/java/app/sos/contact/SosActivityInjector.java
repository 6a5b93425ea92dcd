/*
 * Injection entry point that ActivityInjectCallback reaches by casting the generated component.
 */
package app.sos.contact;

import br.com.cybenia.obasos.feature.sos.SosActivity;

public interface SosActivityInjector {
    void inject(SosActivity sosActivity);
}

/*
 * Declares the single injection call that BaseApplication.onCreate makes on MainApplication.
 */
package app.core;

import br.com.cybenia.obasos.MainApplication;

public interface ApplicationInjector {
    void injectApplication(MainApplication mainApplication);
}

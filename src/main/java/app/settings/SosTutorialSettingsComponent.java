/*
 * Injection entry point the fragment's component is cast to in SosTutorialSettingsBase.inject.
 */
package app.settings;

import br.com.cybenia.obasos.feature.settings.SosTutorialSettings;

public interface SosTutorialSettingsComponent {
    void inject(SosTutorialSettings sosTutorialSettings);
}

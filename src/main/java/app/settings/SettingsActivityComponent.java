/*
 * Injection entry point the activity's component is cast to in SettingsActivityBase.inject.
 */
package app.settings;

import br.com.cybenia.obasos.feature.settings.SettingsActivity;

public interface SettingsActivityComponent {
    void inject(SettingsActivity settingsActivity);
}

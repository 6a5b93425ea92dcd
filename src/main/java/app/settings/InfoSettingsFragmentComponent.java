/*
 * Injection entry point the fragment's component is cast to in InfoSettingsFragmentBase.inject.
 */
package app.settings;

import br.com.cybenia.obasos.feature.settings.InfoSettingsFragment;

public interface InfoSettingsFragmentComponent {
    void inject(InfoSettingsFragment infoSettingsFragment);
}

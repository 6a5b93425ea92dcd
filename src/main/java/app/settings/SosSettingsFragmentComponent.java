/*
 * Injection entry point the fragment's component is cast to in SosSettingsFragmentBase.inject.
 */
package app.settings;

import br.com.cybenia.obasos.feature.settings.SosSettingsFragment;

public interface SosSettingsFragmentComponent {
    void inject(SosSettingsFragment sosSettingsFragment);
}

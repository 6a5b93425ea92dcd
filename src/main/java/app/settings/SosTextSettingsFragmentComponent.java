/*
 * Injection entry point the fragment's component is cast to in SosTextSettingsFragmentBase.inject.
 */
package app.settings;

import br.com.cybenia.obasos.feature.settings.SosTextSettingsFragment;

public interface SosTextSettingsFragmentComponent {
    void inject(SosTextSettingsFragment sosTextSettingsFragment);
}

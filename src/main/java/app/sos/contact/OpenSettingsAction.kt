/*
 * Opens SettingsActivity through the owner's activity result launcher, so the result reaches the
 * owner's registered callback; the Boolean is ignored.
 */
package app.sos.contact

import android.content.Intent
import br.com.cybenia.obasos.feature.settings.SettingsActivity

class OpenSettingsAction(private val owner: SosMainFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        owner.activityResultLauncher.launch(Intent(
            owner.contextWrapper,
            SettingsActivity::class.java
        ))
    }
}

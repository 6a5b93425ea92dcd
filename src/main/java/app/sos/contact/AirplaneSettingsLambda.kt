/*
 * Opens the system airplane mode settings screen from SosMainFragment when invoked.
 */
package app.sos.contact

import android.content.Intent
import android.provider.Settings

class AirplaneSettingsLambda(private val fragment: SosMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
        )
    }

}

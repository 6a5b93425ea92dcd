/*
 * Hosts the settings screens in one container: it starts with SosSettingsFragment and swaps in a
 * subscreen whenever a preference asks to open a fragment. Each subscreen is put on the back stack
 * and sets the activity title to that preference's title. The title is saved in the instance state
 * bundle and read back when the activity is recreated. Back and Up both pop one level, and back
 * finishes the activity once the stack is empty.
 */
package br.com.cybenia.obasos.feature.settings

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceFragmentCompat.OnPreferenceStartFragmentCallback
import app.settings.SettingsActivityBase
import br.com.cybenia.obasos.R

@Keep
class SettingsActivity :SettingsActivityBase(), OnPreferenceStartFragmentCallback {
    companion object {
        private const val TITLE_TAG = "settingsActivityTitle"
        const val SETTINGS_REQUEST_CODE = 100
    }

    override fun onBackPressed() {
        val fragmentManager: FragmentManager = supportFragmentManager
        // With no subscreen pushed, back closes the activity; otherwise it pops exactly one
        // subscreen.
        if (fragmentManager.backStackEntryCount == 0) {
            finish()
        } else if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The root fragment is only added on a fresh start; on recreation the fragment manager
        // restores fragments itself, and replacing here would swap the restored one for a new
        // instance.
        if (savedInstanceState == null) {
            setTitle(R.string.sos_settings_label)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings_container, SosSettingsFragment())
                .commit()
        } else {
            title = savedInstanceState.getCharSequence(TITLE_TAG)
        }
        // Back at the root screen (empty stack), the title falls back to the settings_title
        // resource.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                setTitle(R.string.settings_title)
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onPreferenceStartFragment(
            caller: PreferenceFragmentCompat,
            pref: Preference
    ): Boolean {
        val args = pref.extras
        // pref.fragment is asserted non-null, so a preference without a fragment class name makes
        // this throw.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
                classLoader,
                pref.fragment!!
        ).apply {
            arguments = args
            setTargetFragment(caller, 0)
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.settings_container, fragment)
                .addToBackStack(null)
                .commit()
        // Returning true tells the preference library the navigation was handled here.
        title = pref.title
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(TITLE_TAG, title)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up pops one subscreen at once; only when nothing was popped does the default up
        // navigation run.
        if (supportFragmentManager.popBackStackImmediate()) {
            return true
        }
        return super.onSupportNavigateUp()
    }
}

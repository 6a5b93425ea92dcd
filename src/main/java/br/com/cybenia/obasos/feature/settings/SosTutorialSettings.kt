/*
 * Shows a list of tutorial entries and starts the matching tutorial when one is tapped. Each tap
 * logs the entry's label under the same analytics event, sets a tutorial flag in
 * SosPreferencesImpl, and then opens an activity. The flag is set before the activity starts, so
 * it is already stored when that screen opens.
 */
package br.com.cybenia.obasos.feature.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.preference.Preference
import app.sos.data.prefs.SosPreferencesImpl
import app.sos.repository.AnalyticsTracker
import app.settings.SosTutorialSettingsBase
import br.com.cybenia.obasos.R
import br.com.cybenia.obasos.feature.sos.SosActivity
import br.com.cybenia.obasos.feature.sos.SosContactsActivity
import javax.inject.Inject

@Keep
class SosTutorialSettings : SosTutorialSettingsBase() {

    @Inject
    lateinit var sharedPreferenceUtil: SosPreferencesImpl

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.sos_tutorial_settings_preferences, rootKey)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference != null) {
            // Keys come from string resources, so they must match those used in the preference
            // XML.
            if (preference.key == sharedPreferenceUtil.context.resources.getString(R.string.preference_key_settings_sos_tutorial_sos)) {
                analyticsTracker.logSelectContent(getString(R.string.como_usar_sos), "SOS_COMO_USAR")
                openSosTutorial()
                return true
            } else if (preference.key == sharedPreferenceUtil.context.resources.getString(R.string.preference_key_settings_sos_tutorial_contacts)) {
                analyticsTracker.logSelectContent(getString(R.string.como_usar_contacts), "SOS_COMO_USAR")
                openSosContactsTutorial()
                return true
            } else if (preference.key == sharedPreferenceUtil.context.resources.getString(R.string.preference_key_settings_sos_tutorial_contact_configuration)) {
                analyticsTracker.logSelectContent(getString(R.string.como_usar_contact_fill), "SOS_COMO_USAR")
                openSosContactConfigurationTutorial()
                return true
            }
            // Taps on any other entry return false.
            return false
        }
        return super.onPreferenceTreeClick(preference)
    }

    private fun openSosContactsTutorial() {
        // Both contact tutorials open the same activity and differ only in which flag is set
        // first.
        sharedPreferenceUtil.setContactsTutorial(true)
        val intent = Intent(context, SosContactsActivity::class.java)
        startActivity(intent)
    }

    private fun openSosContactConfigurationTutorial() {
        sharedPreferenceUtil.setContactsConfigTutorial(true)
        val intent = Intent(context, SosContactsActivity::class.java)
        startActivity(intent)
    }

    private fun openSosTutorial() {
        sharedPreferenceUtil.setSosTutorial(true)
        // The settings screen reports RESULT_OK and closes before the SOS screen opens.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
        val intent = Intent(context, SosActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The SOS screen starts in a new task, is kept out of recents, leaves no history entry
        // once the user navigates away, and is reused if already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }
}

package br.com.cybenia.obasos.feature.settings

import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.annotation.Keep
import androidx.preference.Preference
import app.settings.InfoSettingsFragmentBase
import app.sos.data.prefs.SosPreferencesImpl
import br.com.cybenia.obasos.R

@Keep
class InfoSettingsFragment : InfoSettingsFragmentBase() {
    companion object {
        private const val MAX_TAP_INTERVAL: Long = 2000
    }

    private var lastTapTime: Long = 0
    private var tapCount = 0

    lateinit var sharedPreferenceUtil: SosPreferencesImpl

    // Five quick taps on the version entry toggle the test mode
    private fun countTestModeTap() {
        // elapsedRealtime is monotonic, so changing the wall clock cannot break or fake a tap
        // streak.
        val tapTime = SystemClock.elapsedRealtime()
        // A tap under 2000 ms after the previous one adds 1; a slower tap sets tapCount to 1
        // (tapCount + 1 - tapCount), so a pause restarts the streak at this tap.
        tapCount += if (tapTime - lastTapTime < MAX_TAP_INTERVAL) {
            1
        } else {
            1 - tapCount
        }
        lastTapTime = tapTime
        // The fifth quick tap toggles the mode and resets the count, so turning it back needs
        // another five taps.
        if (tapCount == 5) {
            tapCount = 0
            toggleTestMode()
        }
    }

    private fun showVersionName() {
        findPreference<Preference>(
                sharedPreferenceUtil.context.resources.getString(
                        R.string.preference_key_setting_sos_info_version
                )
        )?.apply {
            summary = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        }
    }

    private fun toggleTestMode() {
        // A missing flag reads as off. wasActive is the old value, so the toast below reports the
        // new state.
        val wasActive = sharedPreferenceUtil.readBoolean("setting_info_test_mode", false)
        sharedPreferenceUtil.writeBoolean("setting_info_test_mode", wasActive.not())

        if (!wasActive) {
            Toast.makeText(context, getString(R.string.preference_test_mode_active), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, getString(R.string.preference_test_mode_inactive), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.info_settings_preference, rootKey)

        showVersionName()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        preference?.let {
            when (preference.key) {
                sharedPreferenceUtil.context.resources.getString(R.string.preference_key_setting_sos_info_version) -> countTestModeTap()
                else -> return super.onPreferenceTreeClick(preference)
            }
        } ?: return super.onPreferenceTreeClick(preference)
        // Only a version tap reaches here; returning true marks it handled.
        return true
    }
}

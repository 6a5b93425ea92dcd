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
        private const val MIN_CLICK_INTERVAL: Long = 2000
    }

    private var lastClickTime: Long = 0
    private var cont = 0

    lateinit var sharedPreferenceUtil: SosPreferencesImpl

    // Five quick taps on the version entry toggle the test mode
    private fun countModeTest() {
        // elapsedRealtime is monotonic, so changing the wall clock cannot break or fake a tap
        // streak.
        val clickTime = SystemClock.elapsedRealtime()
        // A tap under 2000 ms after the previous one adds 1; a slower tap sets cont to 1 (cont + 1
        // - cont), so a pause restarts the streak at this tap.
        cont += if (clickTime - lastClickTime < MIN_CLICK_INTERVAL) {
            1
        } else {
            1 - cont
        }
        lastClickTime = clickTime
        // The fifth quick tap toggles the mode and resets the count, so turning it back needs
        // another five taps.
        if (cont == 5) {
            cont = 0
            setModeTest()
        }
    }

    private fun setLauncherVersion() {
        findPreference<Preference>(
                sharedPreferenceUtil.context.resources.getString(
                        R.string.preference_key_setting_sos_info_version
                )
        )?.apply {
            summary = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        }
    }

    private fun setModeTest() {
        // A missing flag reads as off. isActive is the old value, so the toast below reports the
        // new state.
        val isActive = sharedPreferenceUtil.readBoolean("setting_info_test_mode", false)
        sharedPreferenceUtil.writeBoolean("setting_info_test_mode", isActive.not())

        if (!isActive) {
            Toast.makeText(context, getString(R.string.preference_test_mode_active), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, getString(R.string.preference_test_mode_inactive), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.info_settings_preference, rootKey)

        setLauncherVersion()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        preference?.let {
            when (preference.key) {
                sharedPreferenceUtil.context.resources.getString(R.string.preference_key_setting_sos_info_version) -> countModeTest()
                else -> return super.onPreferenceTreeClick(preference)
            }
        } ?: return super.onPreferenceTreeClick(preference)
        // Only a version tap reaches here; returning true marks it handled.
        return true
    }
}

/*
 * Runs the SOS settings screen. On creation it inflates the preferences, asks for the SMS, call
 * and contacts permissions if any is missing, and finds the countdown and hidden preferences by
 * keys from sharedPreferenceUtil. Tapping the countdown entry opens a number picker, and its
 * positive button stores the value and refreshes the summary; the contacts entry opens
 * SosContactsActivity. The hidden switch is tied to the system's camera double-tap power gesture:
 * while that gesture is on, the switch is kept off and a dialog offers the system settings.
 * sharedPreferenceUtil and analyticsTracker are lateinit, so they must be set before
 * onCreatePreferences runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package br.com.cybenia.obasos.feature.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import app.settings.SosSettingsFragmentBase
import app.sos.data.prefs.SosPreferencesImpl
import app.sos.repository.AnalyticsTracker
import app.tutorial.ui.DialogHelper
import app.tutorial.ui.StyledNumberPicker
import br.com.cybenia.obasos.R
import br.com.cybenia.obasos.feature.sos.SosContactsActivity

@Keep
class SosSettingsFragment : SosSettingsFragmentBase() {

    companion object {
        /**
         * Settings.Secure key where 0 means the gesture is not disabled.
         */
        private const val CAMERA_DOUBLE_TAP: String = "camera_double_tap_power_gesture_disabled"
        private const val PERMISSION_CODE = 100
    }

    private var permissionsDenied = arrayListOf<String>()
    private var countdownPreference: Preference? = null
    private var hiddenSwitch: SwitchPreference? = null

    lateinit var sharedPreferenceUtil: SosPreferencesImpl

    lateinit var analyticsTracker : AnalyticsTracker

    private fun isJumpToCameraEnabled(): Boolean {
        // A missing setting reads as 0 through the default, so it counts as the gesture being
        // enabled.
        val gestureDisabled = Settings.Secure.getInt(context?.contentResolver, CAMERA_DOUBLE_TAP, 0)
        return if (gestureDisabled == 0) true else false
    }

    private fun checkSosPermission () {
        context?.let {
            // If any one of the three permissions is missing, all three are requested together.
            if (
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.SEND_SMS
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermission()
            }
        }
    }

    private fun showCountdownDialog(  ) {
        context?.apply {
            // The bounds come from string resources parsed with toInt, so a non-numeric resource
            // throws NumberFormatException.
            val maxValue: Int = (getString(R.string.sos_countdown_max_value)).toInt()
            val minValue: Int = (getString(R.string.sos_countdown_min_value)).toInt()
            // With no stored timer, initialValue is null and the picker keeps its own starting
            // value.
            val initialValue: Int? = sharedPreferenceUtil.getCountdownTimer()?.toInt()


            val numberPicker = StyledNumberPicker(this).apply {
                this.maxValue = maxValue
                this.minValue = minValue
                if(initialValue != null)
                    value = initialValue
                // Blocking descendant focus keeps the picker's inner text field from taking focus,
                // so the value is chosen by scrolling.
                descendantFocusability =  ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }

            val titleDialog = getString(R.string.sos_countdown_msg_waiting_time_title)
            val messageDialog = getString(R.string.sos_countdown_msg_waiting_time)
            val okTxt = getString(R.string.sos_countdown_ok_button_waiting_time)
            val backText = getString(R.string.sos_countdown_back_button_waiting_time)

            // The picker value is read only in onPositive; dismissing or pressing back leaves the
            // stored countdown unchanged.
            DialogHelper.showDialog(
                this,
                numberPicker,
                true,
                titleDialog,
                messageDialog,
                okTxt,
                backText,
                onPositive = {
                    setCountdownValue(numberPicker.value.toString())
                }
            )
        }
    }

    private fun requestPermission() {
        requestPermissions(arrayOf(
            Manifest.permission.SEND_SMS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS), PERMISSION_CODE
        )
    }

    private fun setCountdownSummary(summary: String?) {
        context?.let {
            // The value is inserted with String.format; a null summary is rendered as the text
            // "null".
            val summaryFormat = it.getString(R.string.sos_countdown_settings_summary)

            if (summaryFormat != null) {
                countdownPreference?.summary = String.format(summaryFormat, summary)
            }
        }
    }

    private fun setCountdownValue(value: String?) {
        // Analytics fires only on a real change: with "10" stored, picking 10 logs nothing, while
        // picking 15 logs "15".
        val previousSosCountDown = sharedPreferenceUtil.getCountdownTimer()
        if(value != previousSosCountDown && value != null) {
            analyticsTracker.logSelectContent(value, "SOS_COUNTDOWN_TIME")
        }

        // The summary is updated before the new value is written, and a null value updates the
        // summary but writes nothing.
        setCountdownSummary(value)

        value?.let {
            sharedPreferenceUtil.writeString(sharedPreferenceUtil.getCountdownKey(), it)
        }
    }

    private fun showDisableJumpToCameraDialog() {
        context?.apply {
            val titleDialog = getString(R.string.sos_hidden_settings_title)
            val messageDialog = getString(R.string.sos_hidden_settings_txt)
            val okTxt = getString(R.string.sos_hidden_settings_positive)
            val backText = getString(R.string.sos_hidden_settings_negative)

            DialogHelper.showDialog(
                this,
                cancelable = true,
                title = titleDialog,
                message = messageDialog,
                positiveMessage = okTxt,
                negativeText = backText,
                onPositive = {
                    this@SosSettingsFragment.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            )
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.sos_settings_preferences, rootKey)
        setHasOptionsMenu(true)

        checkSosPermission()

        // findPreference returns null when the key is not in the XML, and every later use of these
        // fields is null-safe.
        countdownPreference = sharedPreferenceUtil.getCountdownKey().let { findPreference(it) }

        hiddenSwitch = sharedPreferenceUtil.getHiddenKey().let { findPreference(it) }

        hiddenSwitch?.run {
            // The listener's return value decides whether the switch changes: while the gesture is
            // on, it shows the dialog, stores false and returns false, so the switch stays off;
            // otherwise it stores true and accepts the change.
            setOnPreferenceChangeListener { _, _ ->
                var confirm = false

                if (isJumpToCameraEnabled()) {
                    showDisableJumpToCameraDialog()
                    sharedPreferenceUtil.writeBoolean(sharedPreferenceUtil.getHiddenKey(), false)
                } else {
                    sharedPreferenceUtil.writeBoolean(sharedPreferenceUtil.getHiddenKey(), true)
                    confirm = true
                }

                confirm
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar Up arrow goes through the activity's back handling, which pops a
                // subscreen or finishes.
                requireActivity().onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * true means the click was handled here; the message, hidden, tutorial and info keys go to
     * super for the library's default handling, and unknown keys return false.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        preference?.let {
            when (preference.key) {
                sharedPreferenceUtil.context.resources.getString(R.string.preference_key_setting_sos_contact) -> {
                    startActivity(Intent(context, SosContactsActivity::class.java))
                }
                sharedPreferenceUtil.context.resources.getString(R.string.preference_key_setting_sos_message) -> {
                    return super.onPreferenceTreeClick(preference)
                }
                sharedPreferenceUtil.getCountdownKey() -> {
                    showCountdownDialog()
                }
                sharedPreferenceUtil.getHiddenKey() -> {
                    return super.onPreferenceTreeClick(preference)
                }
                sharedPreferenceUtil.context.resources.getString(R.string.preference_key_setting_sos_tutorial) -> {
                    return super.onPreferenceTreeClick(preference)
                }
                sharedPreferenceUtil.context.resources.getString(R.string.preference_key_setting_sos_info) -> {
                    return super.onPreferenceTreeClick(preference)
                }
                else -> return false
            }
        } ?: return super.onPreferenceTreeClick(preference)
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The denied list is rebuilt from scratch on each permission result.
        permissionsDenied.clear()

        if (permissions.isNotEmpty()) {
            for ((index, permission) in permissions.withIndex()) {
                // grantResults is read at the same index as permissions, so the two arrays are
                // walked in parallel.
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    permissionsDenied.add(permission)
                }

                // Once SEND_SMS and CALL_PHONE are both in the denied list, the screen is left
                // through the activity's back handling.
                if( permissionsDenied.isNotEmpty() && permissionsDenied.contains(Manifest.permission.SEND_SMS) &&
                    permissionsDenied.contains(Manifest.permission.CALL_PHONE) ) {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.setTitle(R.string.sos_settings_label)
        // On return, for example from the system settings, the switch is forced off again if the
        // gesture is still enabled, which matches the rule in the change listener.
        if (isJumpToCameraEnabled()) {
            hiddenSwitch?.isChecked = false
        }

        // The summary is refreshed from the stored timer each time the screen resumes.
        setCountdownSummary(sharedPreferenceUtil.getCountdownTimer())
    }
}

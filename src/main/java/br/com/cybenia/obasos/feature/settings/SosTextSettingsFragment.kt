/*
 * Lets the user edit the SOS text message, restore the built-in default text, and turn on sending
 * location, keeping each choice in the injected SosPreferencesImpl. onCreate runs after the
 * preference XML is inflated, looks up the three preferences, shows the stored message, and
 * attaches change listeners. Every path that changes the text goes through
 * changeSummaryAndPreferenceOnEditSmsText and then checkDefaultSms, so storage, the shown summary
 * and the visibility of the default-text option stay in step. Text and location changes are
 * reported to the analytics tracker.
 */
package br.com.cybenia.obasos.feature.settings

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import app.sos.data.prefs.SosPreferencesImpl
import app.sos.repository.AnalyticsTracker
import app.settings.SosTextSettingsFragmentBase
import app.tutorial.ui.DialogHelper
import br.com.cybenia.obasos.R
import javax.inject.Inject

@Keep
class SosTextSettingsFragment : SosTextSettingsFragmentBase() {

    @Inject
    lateinit var sharedPreferenceUtil: SosPreferencesImpl

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Last text seen, used so that analytics logs only values that really differ, not re-saves of
     * the same message.
     */
    private var sosText : String = ""
    private var smsTextPreference: EditTextPreference? = null
    private var locationSwitch: SwitchPreference? = null
    private var defaultTextPreference: Preference? = null

    companion object {
        /**
         * Request code passed with the location permission request made from the switch listener.
         */
        const val LOCATION_PERMISSION_CODE = 100
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.sos_text_settings_preferences, rootKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These lookups return null if a key is missing from the inflated XML, which is why every
        // later use is null-checked.
        defaultTextPreference = findPreference(sharedPreferenceUtil.context.resources.getString(R.string.preference_key_settings_sos_set_default_text))
        smsTextPreference = findPreference(sharedPreferenceUtil.getSmsMessageKey())
        if (smsTextPreference != null) sosText = smsTextPreference!!.text.orEmpty()
        // Writes the stored message back to storage and shows it as both text and summary, so the
        // field opens with the saved message.
        changeSummaryAndPreferenceOnEditSmsText(sharedPreferenceUtil.getSmsMessage())
        checkDefaultSms(sharedPreferenceUtil.getSmsMessage())
        if (smsTextPreference != null) {
            // Returning false from this listener rejects the value, so the preference does not
            // save it itself.
            smsTextPreference!!.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    if (newValue.toString() != sosText) {
                        analyticsTracker.logSelectContent(
                            newValue.toString(),
                            "SOS_TEXT_SMS_ALTER"
                        )
                        sosText = newValue.toString()
                    }
                    checkDefaultSms(newValue.toString())
                    var isDone = false
                    // Example: clearing the field gives "", so the default text is written and
                    // shown instead and false is returned. Before that, checkDefaultSms("") made
                    // the default option visible; setDefaultText then checks it again against the
                    // stored message.
                    when (newValue.toString()) {
                        "" -> {
                            setDefaultText()
                            isDone = false
                        }
                        else -> {
                            changeSummaryAndPreferenceOnEditSmsText(newValue.toString())
                            isDone = true
                        }
                    }
                    isDone
                }
        }

        locationSwitch = findPreference(sharedPreferenceUtil.getLocationSentKey())
        if (locationSwitch != null) {
            // Returning false keeps the switch in its previous state, which is how a missing
            // permission stops it from turning on.
            locationSwitch!!.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    var isDone = false
                    val permissionState =
                        ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION)
                    // The stored flag takes the switch's new value. Turning it off needs no
                    // permission.
                    if (permissionState == PackageManager.PERMISSION_GRANTED || newValue == false) {
                        val newSelectedState = newValue as Boolean
                        sharedPreferenceUtil.writeBoolean(
                            sharedPreferenceUtil.getLocationSentKey(),
                            newSelectedState
                        )

                        if (newSelectedState)
                            analyticsTracker.logSelectContent(
                                getString(R.string.analytics_activated),
                                "SOS_LOCATION_OK_PERMIT"
                            )
                        else
                            analyticsTracker.logSelectContent(
                                getString(R.string.analytics_deactivated),
                                "SOS_LOCATION_OK_PERMIT"
                            )

                        isDone = true
                    } else {
                        // Ask for the location permission and keep the option off until it is granted
                        requireActivity().requestPermissions(
                            arrayOf(ACCESS_FINE_LOCATION),
                            LOCATION_PERMISSION_CODE
                        )
                        // The permission result goes to the host activity, not this listener, so
                        // the flag stays false until the user toggles the switch again.
                        sharedPreferenceUtil.writeBoolean(sharedPreferenceUtil.getLocationSentKey(), false)
                        isDone = false
                    }
                    isDone
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The item is still passed on to super, whatever it is.
                requireActivity().onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun changeSummaryAndPreferenceOnEditSmsText(sosSmsText: String?) {
        if (sosSmsText != null) {
            sharedPreferenceUtil.writeString(sharedPreferenceUtil.getSmsMessageKey(), sosSmsText)
        }
        // A null message is not written to storage but still clears the shown text and summary.
        smsTextPreference?.text = sosSmsText
        smsTextPreference?.summary = sosSmsText
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference != null) {
            if (preference.key == sharedPreferenceUtil.context.resources.getString(R.string.preference_key_settings_sos_set_default_text)) {
                showSosDefaultTextDialog()
                return true
            }
            // Other keys return false without reaching super.
            return false
        }
        return super.onPreferenceTreeClick(preference)
    }

    private fun checkDefaultSms(newSms: String?) {
        // Hide/Show default sms option if sms sos is customized
        if (defaultTextPreference != null) {
            // The default option shows only when the message differs from the built-in text; for
            // example, an unchanged default message hides it.
            val isCustom = newSms != context?.getString(R.string.sos_sms_msg)
            defaultTextPreference!!.isVisible = isCustom
        }
    }

    private fun setDefaultText() {
        var message : String? = null
        context?.let {
            message = it.getString(R.string.sos_sms_msg)
            if (message != null){
                changeSummaryAndPreferenceOnEditSmsText(message)
                // Visibility is checked again against the stored value, not the local string.
                checkDefaultSms(sharedPreferenceUtil.getSmsMessage())
            }
        }
    }

    private fun showSosDefaultTextDialog() {
        context?.let {
            // Asks first, and only the positive button restores the default text; nothing is shown
            // if the fragment is detached.
            DialogHelper.showDialog(
                    context = it,
                    vibrate = true,
                    title = it.getString(R.string.sos_default_message_title),
                    message = it.getString(R.string.sos_default_message_text),
                    positiveMessage = it.getString(R.string.sos_default_message_positive),
                    negativeText = it.getString(R.string.sos_default_message_negative),
                    onPositive = { setDefaultText() })
        }
    }
}

/*
 * Drives the settings screens of SettingsActivity under Robolectric and checks what each choice
 * stores in SosPreferencesImpl and what it shows or starts. start() must run first: it grants the
 * SOS permissions, sets the activity up and returns the root list. open() then taps a root entry
 * and returns the screen that lands on top. Preferences are found by their resource keys and
 * driven through onPreferenceTreeClick, performClick or callChangeListener. After each step
 * settle() runs the main looper, so dialogs, stored values and started activities can then be
 * read.
 */
package br.com.cybenia.obasos

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import br.com.cybenia.obasos.TestPhone.app
import br.com.cybenia.obasos.TestPhone.dialogWith
import br.com.cybenia.obasos.TestPhone.prefs
import br.com.cybenia.obasos.TestPhone.settle
import br.com.cybenia.obasos.feature.settings.InfoSettingsFragment
import br.com.cybenia.obasos.feature.settings.SettingsActivity
import br.com.cybenia.obasos.feature.settings.SosSettingsFragment
import br.com.cybenia.obasos.feature.settings.SosTextSettingsFragment
import br.com.cybenia.obasos.feature.settings.SosTutorialSettings
import br.com.cybenia.obasos.feature.sos.SosActivity
import br.com.cybenia.obasos.feature.sos.SosContactsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Set by start(); top(), open() and opened() read it, so they only work after start() has run.
     */
    private lateinit var activity: SettingsActivity

    private fun start(): SosSettingsFragment {
        TestPhone.grant(*TestPhone.SOS_PERMISSIONS)
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settle()
        return top() as SosSettingsFragment
    }

    /**
     * The fragment manager's list ends with the screen shown most recently, so after open() this
     * returns the sub-screen rather than the root list.
     */
    private fun top(): Fragment = activity.supportFragmentManager.fragments.last()
    /**
     * Turns a string resource id into the preference key; the !! makes a missing key fail the test
     * at once instead of later on a null.
     */
    private fun <T : Preference> PreferenceFragmentCompat.pref(key: Int): T = findPreference(app.getString(key))!!

    /** Opens a screen of the root list through its entry, as a tap does. */
    private fun open(key: Int): Fragment {
        val root = top() as SosSettingsFragment
        // Calls the root's click handler directly, then settles so the fragment transaction it
        // starts has been run before top() is read.
        root.onPreferenceTreeClick(root.pref(key))
        settle()
        return top()
    }

    /**
     * Takes the next intent from Robolectric's queue of started activities, so each call moves on
     * by one; null when nothing more was started.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * The xhdpi qualifier fixes the density, so the picker's text size in pixels can be compared
     * with the subtitle1 dimension.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun aCountdownPickedInTheDialogIsStoredAndShown() {
        val settings = start()
        val countdown = settings.pref<Preference>(R.string.preference_key_setting_sos_countdown)
        // With nothing stored the countdown is 20 s, and the summary is its format string filled
        // with that number.
        assertEquals(String.format(app.getString(R.string.sos_countdown_settings_summary), "20"), countdown.summary)
        settings.onPreferenceTreeClick(countdown)
        val dialog = dialogWith(app.getString(R.string.sos_countdown_msg_waiting_time))!!
        // Walks the dialog's views level by level: each step replaces a level with all children of
        // its view groups, and ifEmpty(null) ends the sequence at the first level with none.
        // Flattening the levels and demanding a single NumberPicker fails the test if the dialog
        // has none or several.
        val picker = generateSequence(listOf(dialog.window!!.decorView)) { views ->
            views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<NumberPicker>().single()
        assertEquals(app.getString(R.string.sos_countdown_min_value).toInt(), picker.minValue)
        assertEquals(app.getString(R.string.sos_countdown_max_value).toInt(), picker.maxValue)
        // The picker opens on the stored value, still the default 20.
        assertEquals(20, picker.value)
        // The picker's own EditText shows the number; its size must equal the theme dimension.
        val number = (0 until picker.childCount).map(picker::getChildAt).filterIsInstance<android.widget.EditText>().single()
        assertEquals(app.resources.getDimension(R.dimen.subtitle1), number.textSize)
        picker.value = 35
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The value is stored as text, so 35 reads back as the string "35".
        assertEquals("35", prefs.getCountdownTimer())
        assertEquals(String.format(app.getString(R.string.sos_countdown_settings_summary), "35"), countdown.summary)
    }

    @Test
    fun theHiddenSwitchIsRefusedWhileTheCameraGestureIsOn() {
        val settings = start()
        val hidden = settings.pref<SwitchPreference>(R.string.preference_key_setting_sos_hidden)
        // callChangeListener returns the listener's verdict; false means the change is refused, so
        // nothing is stored while the camera double-tap gesture is not marked disabled.
        assertFalse(hidden.callChangeListener(true))
        assertFalse(prefs.readBoolean(prefs.getHiddenKey(), false))
        // The refusal shows an explanation dialog whose positive button opens the system settings
        // screen.
        dialogWith(app.getString(R.string.sos_hidden_settings_txt))!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // Setting this secure flag to 1 marks the gesture as disabled, after which the switch
        // toggles and stores freely.
        Settings.Secure.putInt(app.contentResolver, "camera_double_tap_power_gesture_disabled", 1)
        hidden.performClick()
        // Each click both flips the switch and writes the hidden key, checked here in both
        // directions.
        assertTrue(hidden.isChecked && prefs.readBoolean(prefs.getHiddenKey(), false))
        hidden.performClick()
        assertFalse(hidden.isChecked || prefs.readBoolean(prefs.getHiddenKey(), true))
    }

    @Test
    fun theContactsEntryOpensTheContactsAndRefusingTextsAndCallsLeaves() {
        val settings = start()
        settings.onPreferenceTreeClick(settings.pref(R.string.preference_key_setting_sos_contact))
        assertEquals(SosContactsActivity::class.java.name, opened())
        // Feeds the fragment a permission result with texting and calling denied and contacts
        // granted; losing those two makes the settings activity finish even though contacts was
        // granted.
        settings.onRequestPermissionsResult(100,
            arrayOf(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSosTextIsEditedAndAnEmptyTextRestoresTheDefault() {
        start()
        // The message entry opens SosTextSettingsFragment on top of the root list.
        val screen = open(R.string.preference_key_setting_sos_message) as SosTextSettingsFragment
        val text = screen.pref<EditTextPreference>(R.string.preference_key_settings_sos_edit_text)
        val restore = screen.pref<Preference>(R.string.preference_key_settings_sos_set_default_text)
        val default = app.getString(R.string.sos_sms_msg)
        assertEquals(default, text.summary)
        // The restore entry stays hidden while the stored message is the default and shows once it
        // differs, as the steps below check.
        assertFalse(restore.isVisible)

        assertTrue(text.callChangeListener("Socorro!"))
        assertEquals("Socorro!", prefs.getSmsMessage())
        assertEquals("Socorro!", text.summary)
        assertTrue(restore.isVisible)

        // An empty text is refused (false) yet still resets the stored message to the default, so
        // the summary and the hidden restore entry follow the default too.
        assertFalse(text.callChangeListener(""))
        assertEquals(default, prefs.getSmsMessage())
        assertEquals(default, text.summary)
        assertFalse(restore.isVisible)

        text.callChangeListener("Socorro!")
        // Restoring asks for confirmation; only the dialog's positive button writes the default
        // back and hides the entry.
        screen.onPreferenceTreeClick(restore)
        dialogWith(app.getString(R.string.sos_default_message_text))!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(default, prefs.getSmsMessage())
        assertFalse(restore.isVisible)
    }

    @Test
    fun theLocationSwitchNeedsTheFineLocationPermission() {
        start()
        val screen = open(R.string.preference_key_setting_sos_message) as SosTextSettingsFragment
        val location = screen.pref<SwitchPreference>(R.string.preference_key_settings_sos_location_sent)
        // Without the location permission a click asks for ACCESS_FINE_LOCATION alone and leaves
        // both the switch and the stored flag off.
        location.performClick()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertFalse(location.isChecked || prefs.locationSent)

        TestPhone.grant(Manifest.permission.ACCESS_FINE_LOCATION)
        // Once granted, a click turns it on and stores true; asking to turn on again while already
        // on is accepted and keeps true.
        location.performClick()
        assertTrue(location.isChecked && prefs.locationSent)
        assertTrue(location.callChangeListener(true))
        assertTrue(prefs.locationSent)
        location.performClick()
        assertFalse(location.isChecked || prefs.locationSent)
    }

    @Test
    fun eachTutorialEntryArmsItsTutorialAndOpensItsScreen() {
        start()
        val screen = open(R.string.preference_key_setting_sos_tutorial) as SosTutorialSettings
        // Each tutorial entry sets its own flag before starting the screen it covers; the contacts
        // and contact-configuration entries both open SosContactsActivity.
        screen.onPreferenceTreeClick(screen.pref(R.string.preference_key_settings_sos_tutorial_contacts))
        assertTrue(prefs.isContactsTutorialEnabled())
        assertEquals(SosContactsActivity::class.java.name, opened())
        screen.onPreferenceTreeClick(screen.pref(R.string.preference_key_settings_sos_tutorial_contact_configuration))
        assertTrue(prefs.isContactsConfigTutorialEnabled())
        assertEquals(SosContactsActivity::class.java.name, opened())
        // The SOS entry differs: it sets the SOS tutorial key, returns RESULT_OK and finishes the
        // settings activity, besides starting SosActivity.
        screen.onPreferenceTreeClick(screen.pref(R.string.preference_key_settings_sos_tutorial_sos))
        assertTrue(prefs.readBoolean(app.getString(R.string.preference_key_tutorial_mode_sos), false))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals(SosActivity::class.java.name, opened())
    }

    @Test
    fun theVersionShowsAndFiveQuickTapsToggleTestMode() {
        start()
        val screen = open(R.string.preference_key_setting_sos_info) as InfoSettingsFragment
        val version = screen.pref<Preference>(R.string.preference_key_setting_sos_info_version)
        assertEquals("1.0", version.summary)
        // Four taps leave test mode off; the fifth in quick succession turns it on and toasts the
        // active message.
        repeat(4) { screen.onPreferenceTreeClick(version) }
        assertFalse(prefs.readBoolean("setting_info_test_mode", false))
        screen.onPreferenceTreeClick(version)
        assertTrue(prefs.readBoolean("setting_info_test_mode", false))
        assertEquals(app.getString(R.string.preference_test_mode_active), ShadowToast.getTextOfLatestToast())

        // Four taps, a 2.5 s pause on the clock the app reads, then one more: the pause breaks the
        // run, so that tap starts a new count and test mode stays on. Four further quick taps
        // complete five in a row and turn it off.
        repeat(4) { screen.onPreferenceTreeClick(version) }
        android.os.SystemClock.sleep(2500)
        screen.onPreferenceTreeClick(version)
        assertTrue(prefs.readBoolean("setting_info_test_mode", false))
        repeat(4) { screen.onPreferenceTreeClick(version) }
        assertFalse(prefs.readBoolean("setting_info_test_mode", false))
        assertEquals(app.getString(R.string.preference_test_mode_inactive), ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Runs SosActivity against the app's real database and preferences and checks the SOS countdown
 * end to end: which contacts are texted, which land in the call queue table, and which warnings
 * stop or divert the flow. Each test seeds contacts through the DAO before the activity is built,
 * then advances the main looper's clock with settle(millis). Results are read from Robolectric's
 * SmsManager shadow and from the sos_call_queue table. phone() runs before every test to grant the
 * SOS permissions, install the SMS service that sending needs and clear the last recorded text.
 */
package br.com.cybenia.obasos

import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.provider.Settings
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import android.view.View
import app.data.model.SosContactEntity
import app.sos.contact.LocationSmsListener
import app.sos.contact.SosCallQueueFragment
import app.sos.contact.SosMainFragment
import br.com.cybenia.obasos.TestPhone.app
import br.com.cybenia.obasos.TestPhone.db
import br.com.cybenia.obasos.TestPhone.dialogWith
import br.com.cybenia.obasos.TestPhone.prefs
import br.com.cybenia.obasos.TestPhone.settle
import br.com.cybenia.obasos.feature.settings.SettingsActivity
import br.com.cybenia.obasos.feature.sos.SosActivity
import br.com.cybenia.obasos.feature.sos.SosContactsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SosScreenTest {
    /**
     * Going by the assertions below, the first boolean marks a contact to text and the second
     * marks one to call: ana does both, bia only texts and caio only calls.
     */
    private val ana = SosContactEntity(null, "Ana", "11987654321", true, true, 0)
    private val bia = SosContactEntity(null, "Bia", "11912345678", true, false, 1)
    private val caio = SosContactEntity(null, "Caio", "11955554444", false, true, 2)

    @Before
    fun phone() {
        TestPhone.grant(*TestPhone.SOS_PERMISSIONS)
        TestPhone.installSmsService()
        // Clearing the recorded text makes lastSms() null until this test sends one, which the
        // assertNull checks rely on.
        shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams()
    }

    private fun start(vararg contacts: SosContactEntity): SosActivity {
        // runBlocking waits for the suspending inserts, so the contacts exist before the activity
        // reads them.
        runBlocking { contacts.forEach { db.sosContactDao().insert(it) } }
        return Robolectric.buildActivity(SosActivity::class.java).setup().get().also { settle() }
    }

    private fun sos(activity: SosActivity) = activity.supportFragmentManager.fragments.filterIsInstance<SosMainFragment>().single()
    private fun control(activity: SosActivity, text: Int) = ArrayList<View>().also {
        // Matches visible text or content description and insists on exactly one shown view, so a
        // hidden duplicate is not counted.
        activity.window.decorView.findViewsWithText(it, app.getString(text), View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    }.single { it.isShown }
    private fun lastSms() = shadowOf(SmsManager.getDefault()).lastSentMultipartTextMessageParams
    /**
     * Reads the queued numbers in id order; the sequence ends when the cursor has no next row, and
     * use closes the cursor.
     */
    private fun queue() = db.query("SELECT phone_number FROM sos_call_queue ORDER BY id", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    @Test
    fun theCountdownTextsTheSmsContactsAndQueuesTheCalls() {
        prefs.writeString(prefs.getSmsMessageKey(), "Socorro, estou no parque")
        val activity = start(ana, bia, caio)
        // The invalid-device dialog is shown, yet the countdown below still runs behind it.
        assertNotNull("device check in force", dialogWith(app.getString(R.string.home_msg_invalid_device_message)))
        // The default countdown is 20 s: 5.5 s in leaves 14.5 s, shown as 14. At 18.5 s nothing
        // has been sent, and after 20.5 s the text has gone out.
        settle(5500)
        assertEquals("14", sos(activity).binding!!.timerTextView.text)
        settle(13000)
        assertNull(lastSms())
        settle(2000)
        // The shadow keeps only the most recent text, so its destination is bia, the last contact
        // marked for texting.
        val sms = lastSms()!!
        assertEquals(bia.number, sms.destinationAddress)
        assertEquals(listOf("Socorro, estou no parque"), sms.parts)
        // Only contacts marked for calling are queued, in the order given, and the screen moves on
        // to SosCallQueueFragment.
        assertEquals(listOf(ana.number, caio.number), queue())
        assertTrue(activity.supportFragmentManager.fragments.last() is SosCallQueueFragment)
    }

    @Test
    fun theCountdownLastsTheStoredNumberOfSecondsAndTextsTheDefaultMessage() {
        // A stored countdown of "5" shortens the wait: nothing at 4.5 s, and the default message
        // at 5.5 s, since no custom text is stored.
        prefs.writeString(prefs.getCountdownKey(), "5")
        start(ana)
        settle(4500)
        assertNull(lastSms())
        settle(1000)
        assertEquals(listOf(app.getString(R.string.sos_sms_msg)), lastSms()!!.parts)
    }

    @Test
    fun withOnlyCallContactsNothingIsTexted() {
        start(caio)
        settle(21000)
        assertNull(lastSms())
        assertEquals(listOf(caio.number), queue())
    }

    @Test
    fun theLastLocationLinkFollowsTheText() {
        val activity = start()
        val location = Location("gps").apply { latitude = -23.5; longitude = -46.6 }
        // Calls the location callback directly with a fixed position; the expected text is the
        // message, a blank line, the last-location label and a maps link with latitude,longitude.
        LocationSmsListener(sos(activity), listOf(ana.number)).onSuccess(location)
        val link = "http://maps.google.com/maps?q=loc:-23.5,-46.6"
        // The parts are joined because SmsManager may split a long text into several parts.
        assertEquals("${app.getString(R.string.sos_sms_msg)} \n\n${app.getString(R.string.last_location)} $link", lastSms()!!.parts.joinToString(""))
        assertEquals(ana.number, lastSms()!!.destinationAddress)
    }

    @Test
    fun withoutALocationPermissionTheTextGoesOutWithoutTheLocation() {
        // Location sending is on, but ACCESS_FINE_LOCATION is not among the granted permissions,
        // so the text still goes out, without a link.
        prefs.writeBoolean(prefs.getLocationSentKey(), true)
        prefs.writeString(prefs.getCountdownKey(), "5")
        start(ana, bia)
        settle(5500)
        assertEquals(bia.number, lastSms()!!.destinationAddress)
        assertEquals(listOf(app.getString(R.string.sos_sms_msg)), lastSms()!!.parts)
    }

    @Test
    fun cancelStopsTheCountdown() {
        val activity = start(ana)
        settle(3000)
        // Cancelling 3 s in and running on well past the 20 s mark leaves no text, an empty queue
        // and the cancel status text.
        sos(activity).binding!!.cancelButton.performClick()
        settle(25000)
        assertNull(lastSms())
        assertEquals(emptyList<String>(), queue())
        assertEquals(app.getString(R.string.sos_call_text_cancel), sos(activity).binding!!.callStatusTextView.text)
    }

    @Test
    fun airplaneModeShowsItsWarning() {
        // With airplane mode on, the screen warns instead of counting down; the warning's button
        // opens airplane mode settings, and nothing is texted even after 25 s.
        Settings.System.putInt(app.contentResolver, Settings.System.AIRPLANE_MODE_ON, 1)
        val activity = start(ana)
        val dialog = dialogWith(app.getString(R.string.sos_warning_air_plane_mode_message))!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        settle(25000)
        assertNull(lastSms())
    }

    @Test
    fun noSimShowsItsWarning() {
        // An absent SIM brings up its own warning, and no text is sent afterwards.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        start(ana)
        val dialog = dialogWith(app.getString(R.string.sos_warning_no_sim_card_message))!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(25000)
        assertNull(lastSms())
    }

    @Test
    fun withoutContactsLaunchingOffersToAddOne() {
        val activity = start()
        // With no contacts stored, launching offers to add one; accepting opens
        // SosContactsActivity with PARAM_INSERT_CONTACTS set.
        sos(activity).binding!!.launchNowButton.performClick()
        settle()
        val dialog = dialogWith(app.getString(R.string.sos_no_contact_dialog_text))!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SosContactsActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("PARAM_INSERT_CONTACTS", false))
    }

    @Test
    fun aRecreatedScreenKeepsOneSosScreen() {
        val controller = Robolectric.buildActivity(SosActivity::class.java).setup()
        settle()
        // After recreation exactly one SosMainFragment must exist (single() throws otherwise), and
        // the back stack must hold one entry, not a second copy.
        controller.recreate()
        settle()
        sos(controller.get())
        assertEquals(1, controller.get().supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun settingsOpenAndTheirOkTurnsTheTutorialOnAndBackCloses() {
        val activity = start()
        control(activity, R.string.tutorial_settings).performClick()
        settle()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SettingsActivity::class.java.name, opened.intent.component!!.className)
        // Handing back RESULT_OK from settings switches the screen's view model into tutorial
        // mode.
        shadowOf(activity).receiveResult(opened.intent, android.app.Activity.RESULT_OK, Intent())
        settle()
        assertEquals(true, sos(activity).viewModel.tutorialMode.value)
        // The back control finishes the activity.
        control(activity, R.string.onboarding_button_back).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}

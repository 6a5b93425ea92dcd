/*
 * Drives the emergency calling flow from start to end. Setup stores two contacts with calling
 * enabled, opens SosActivity and lets 21 seconds of fake time pass, so the SOS countdown runs out
 * and the calling screen shows. The helpers read which calls were started as ACTION_CALL intents
 * and read the sos_call_queue table in id order. phoneIdle simulates a call ending by broadcasting
 * a phone-state change. The tests check that the queued numbers are dialled in turn after a pause,
 * that back is ignored while calling, and that a broadcast changes nothing when the phone is
 * off-hook or the queue is empty.
 */
package br.com.cybenia.obasos

import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.telephony.TelephonyManager
import app.data.model.SosContactEntity
import app.sos.contact.SosCallQueueFragment
import app.sos.contact.SosMainFragment
import app.sos.contact.binding.AbstractSosCallQueueBinding
import br.com.cybenia.obasos.TestPhone.app
import br.com.cybenia.obasos.TestPhone.db
import br.com.cybenia.obasos.TestPhone.settle
import br.com.cybenia.obasos.feature.sos.SosActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallQueueTest {
    private val ana = SosContactEntity(null, "Ana", "11987654321", false, true, 0)
    private val caio = SosContactEntity(null, "Caio", "11955554444", false, true, 1)
    private lateinit var activity: SosActivity

    /** The SOS runs out its countdown with two call contacts, which opens the calling screen. */
    @Before
    fun sosSent() {
        TestPhone.grant(*TestPhone.SOS_PERMISSIONS)
        runBlocking { db.sosContactDao().insert(ana); db.sosContactDao().insert(caio) }
        activity = Robolectric.buildActivity(SosActivity::class.java).setup().get()
        settle(21000)
    }

    private fun screen() = activity.supportFragmentManager.fragments.last()
    /**
     * Drains every activity started since the previous call, so each call to dialled sees only
     * calls placed since then.
     */
    private fun dialled() = generateSequence { shadowOf(activity).nextStartedActivity }
        .filter { it.action == Intent.ACTION_CALL }.map { it.data }.toList()
    private fun queue() = db.query("SELECT phone_number, started FROM sos_call_queue ORDER BY id", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) to (c.getInt(1) == 1) else null }.toList()
    }
    /**
     * The broadcast carries no state extra. The receiver is expected to read the call state from
     * TelephonyManager, which theReceiverWaitsForAnIdlePhone sets to off-hook to hold the queue
     * back.
     */
    private fun phoneIdle() {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        settle()
    }

    @Test
    fun eachCallContactIsCalledInTurnThenTheScreenCloses() {
        assertTrue(screen() is SosCallQueueFragment)
        assertEquals(listOf(Uri.parse("tel:${ana.number}")), dialled())
        assertEquals(listOf(ana.number to true, caio.number to false), queue())

        // Ending the first call removes its row and marks the next row as started. That call is
        // dialled only after a countdown: at 2.5 s of fake time the screen shows the next contact
        // with 2 left and nothing has been dialled, and by 5.5 s the call has gone out.
        phoneIdle()
        assertEquals(listOf(caio.number to true), queue())
        settle(2500)
        val binding = (screen() as SosCallQueueFragment).view!!.let { androidx.databinding.DataBindingUtil.getBinding<AbstractSosCallQueueBinding>(it)!! }
        assertEquals(caio.name, binding.callerNameView.text)
        assertEquals("2", binding.countdownView.text)
        assertEquals(emptyList<Uri>(), dialled())
        settle(3000)
        assertEquals(listOf(Uri.parse("tel:${caio.number}")), dialled())

        // After the last call ends, the queue is empty, the main SOS screen returns, and the phone
        // has vibrated for 60 ms.
        phoneIdle()
        assertEquals(emptyList<Pair<String, Boolean>>(), queue())
        assertTrue(screen() is SosMainFragment)
        assertEquals(60L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun backIsBlockedWhileCalling() {
        activity.onBackPressed()
        settle()
        assertTrue(screen() is SosCallQueueFragment)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun theReceiverWaitsForAnIdlePhone() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        phoneIdle()
        assertEquals(listOf(ana.number to true, caio.number to false), queue())
    }

    @Test
    fun theReceiverLeavesAnEmptyQueueAlone() {
        runBlocking { db.sosCallQueueDao().deleteAll() }
        settle()
        phoneIdle()
        assertEquals(emptyList<Pair<String, Boolean>>(), queue())
        assertNull(runBlocking { db.sosCallQueueDao().getFirstStarted() })
    }
}

/*
 * Tests the contacts list screen of SosContactsActivity with the SOS permissions granted. visited
 * marks the list's first visit and the form's first time as done; every test calls it before
 * starting except the one that checks the first visit. start opens the activity and lets a second
 * of fake time pass. The tests check that stored contacts and the counter are shown, that a tap
 * opens that contact's form, and that back returns to the list and then finishes. They also check
 * that recreation leaves one list and one back-stack entry, that the add button vibrates and opens
 * an empty form, and that the first visit shows an example in place of stored contacts.
 */
package br.com.cybenia.obasos

import android.content.Intent
import android.os.Vibrator
import androidx.recyclerview.widget.RecyclerView
import app.data.model.SosContactEntity
import app.sos.contact.SosContactConfigurationFragment
import app.sos.contact.SosContactsFragment
import br.com.cybenia.obasos.TestPhone.app
import br.com.cybenia.obasos.TestPhone.db
import br.com.cybenia.obasos.TestPhone.prefs
import br.com.cybenia.obasos.TestPhone.settle
import br.com.cybenia.obasos.TestPhone.texts
import br.com.cybenia.obasos.feature.sos.SosContactsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactsListTest {

    @Before
    fun phone() = TestPhone.grant(*TestPhone.SOS_PERMISSIONS)

    private fun visited() {
        prefs.setFirstRun(R.string.preference_key_sos_contacts_first_time)
        prefs.isContactConfigurationFirstTime = false
    }

    private fun start(intent: Intent = Intent(app, SosContactsActivity::class.java)) =
        Robolectric.buildActivity(SosContactsActivity::class.java, intent).setup().get().also { settle(1000) }

    private fun top(activity: SosContactsActivity) = activity.supportFragmentManager.fragments.last()
    private fun list(activity: SosContactsActivity) = activity.findViewById<RecyclerView>(R.id.sos_contacts_list)

    @Test
    fun storedContactsAreListedAndATapOpensOne() {
        visited()
        runBlocking {
            db.sosContactDao().insert(SosContactEntity(null, "Ana", "11987654321", true, true, 0))
            db.sosContactDao().insert(SosContactEntity(null, "Bia", "11912345678", true, false, 1))
        }
        val activity = start()
        val shown = texts(activity)
        assertTrue(listOf("Ana", "11987654321", "Bia", "11912345678").all { it in shown })
        // The counter string is formatted with the number of stored contacts, here 2.
        assertTrue(String.format(app.getString(R.string.sos_contacts_counter), 2) in shown)
        assertEquals(2, list(activity).childCount)

        // Child 1 is the second contact inserted. The form it opens receives that row's id as
        // PARAM_CONTACT_ID and shows its name.
        list(activity).getChildAt(1).performClick()
        settle(1000)
        val form = top(activity) as SosContactConfigurationFragment
        val bia = runBlocking { db.sosContactDao().getByNumber("11912345678")!! }
        assertEquals(bia.id, form.requireArguments().getInt("PARAM_CONTACT_ID"))
        assertEquals("Bia", form.binding.contactAutoComplete.text.toString())
        // The first back pops the form off to reveal the list. The second back finishes the
        // activity, because the list is the last entry.
        activity.onBackPressed()
        settle()
        assertTrue(top(activity) is SosContactsFragment)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecreatedListKeepsOneList() {
        visited()
        val controller = Robolectric.buildActivity(SosContactsActivity::class.java).setup()
        settle(1000)
        // Recreation restores fragments from saved state, and the activity must not add a second
        // list on top of the restored one.
        controller.recreate()
        settle(1000)
        val fragments = controller.get().supportFragmentManager
        assertEquals(1, fragments.fragments.filterIsInstance<SosContactsFragment>().size)
        assertEquals(1, fragments.backStackEntryCount)
    }

    @Test
    fun theAddButtonVibratesAndOpensAnEmptyForm() {
        visited()
        val activity = start()
        (top(activity) as SosContactsFragment).binding.addButton.performClick()
        settle()
        val form = top(activity) as SosContactConfigurationFragment
        // The add button opens the form with no arguments bundle at all, so the form starts blank.
        assertNull(form.arguments)
        assertEquals("", form.binding.contactAutoComplete.text.toString())
        assertEquals(60L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun insertingOrTheFormTutorialOpensTheFormFirst() {
        visited()
        val insert = start(Intent(app, SosContactsActivity::class.java).putExtra("PARAM_INSERT_CONTACTS", true))
        assertTrue(top(insert) is SosContactConfigurationFragment)

        // With the form's tutorial on, a plain start also opens the form first.
        prefs.setContactsConfigTutorial(true)
        assertTrue(top(start()) is SosContactConfigurationFragment)
    }

    @Test
    fun theFirstVisitShowsTheExampleContactAndArmsTheTutorial() {
        // A contact is stored, yet the first visit shows the example entry in its place. The visit
        // then clears the first-visit flag and turns the contacts tutorial on.
        runBlocking { db.sosContactDao().insert(SosContactEntity(null, "Ana", "11987654321", true, true, 0)) }
        val activity = start()
        val shown = texts(activity)
        assertTrue("Exemplo 1" in shown)
        assertFalse("Ana" in shown)
        assertFalse(prefs.isFirstRun(R.string.preference_key_sos_contacts_first_time))
        assertTrue(prefs.isContactsTutorialEnabled())
    }
}

/*
 * Tests the form that adds, edits and deletes an SOS contact inside SosContactsActivity, with the
 * SOS permissions granted and the form's first-time flag off. open either asks the activity to
 * insert a new contact, or opens the list and taps a stored id; it returns the form fragment on
 * top. fill types a name and number, sets both channel switches, taps save and lets fake time
 * pass. stored reads the sos_contact table back in id order. The tests cover validation messages,
 * saving and closing, editing in place, duplicate numbers, deletion after a confirmation dialog,
 * phone-contact suggestions and refused permissions.
 */
package br.com.cybenia.obasos

import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.Manifest
import app.data.model.SosContactEntity
import app.sos.contact.SosContactConfigurationFragment
import br.com.cybenia.obasos.TestPhone.app
import br.com.cybenia.obasos.TestPhone.db
import br.com.cybenia.obasos.TestPhone.dialogWith
import br.com.cybenia.obasos.TestPhone.prefs
import br.com.cybenia.obasos.TestPhone.settle
import br.com.cybenia.obasos.feature.sos.SosContactsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactConfigurationTest {

    /** The phone's own contacts, as the contacts provider answers a Data query. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, selection and sort and always answers with the same five rows, built on
         * whatever projection the caller passes. Each row holds five values, so a projection of
         * any other width makes addRow throw.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // This row and the next belong to the same contact and differ only by a
                // country-code prefix. The suggestion test expects them merged into one entry that
                // shows the digits alone.
                addRow(arrayOf(1L, "José Silva", "+55 (11) 98765-4321", 1, "vnd.android.cursor.item/phone_v2"))
                addRow(arrayOf(1L, "José Silva", "(11) 98765-4321", 1, "vnd.android.cursor.item/phone_v2"))
                addRow(arrayOf(2L, "Maria", "11 91234-5678", 1, "vnd.android.cursor.item/phone_v2"))
                addRow(arrayOf(4L, "Loja", "(47) 3555-0101", 1, "vnd.android.cursor.item/phone_v2"))
                addRow(arrayOf(3L, "Zé Email", "ze@mail.com", 1, "vnd.android.cursor.item/email_v2"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun phone() {
        TestPhone.grant(*TestPhone.SOS_PERMISSIONS)
        prefs.isContactConfigurationFirstTime = false
    }

    /**
     * A null contactId sends PARAM_INSERT_CONTACTS as true, so the form opens straight away.
     * Otherwise the list opens and a tap on that id opens the form for editing. setFirstRun marks
     * the list's first visit as done, so the example list is not shown in place of the stored
     * contacts.
     */
    private fun open(contactId: Int? = null): Pair<SosContactsActivity, SosContactConfigurationFragment> {
        prefs.setFirstRun(R.string.preference_key_sos_contacts_first_time)
        val intent = Intent(app, SosContactsActivity::class.java).putExtra("PARAM_INSERT_CONTACTS", contactId == null)
        val activity = Robolectric.buildActivity(SosContactsActivity::class.java, intent).setup().get()
        settle()
        if (contactId != null) {
            activity.supportFragmentManager.fragments.last().let { it as app.sos.contact.SosContactsFragment }.onContactClicked(contactId)
            settle(500)
        }
        return activity to activity.supportFragmentManager.fragments.last() as SosContactConfigurationFragment
    }

    /**
     * Call and sms both default to on. Save is tapped even when the input is invalid, so after a
     * refused save the form stays open for the next attempt.
     */
    private fun SosContactConfigurationFragment.fill(name: String, number: String, call: Boolean = true, sms: Boolean = true) {
        binding.contactAutoComplete.setText(name)
        binding.numberInput.setText(number)
        binding.callSwitch.isChecked = call
        binding.smsSwitch.isChecked = sms
        binding.saveButton.performClick()
        settle(500)
    }

    /**
     * Columns are read as name, number, sms, call. A contact saved with call on and sms off
     * therefore reads back as [name, number, false, true].
     */
    private fun stored() = db.query("SELECT name, number, sms_contact, call_contact FROM sos_contact ORDER BY id", null).use { c ->
        generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getString(1), c.getInt(2) == 1, c.getInt(3) == 1) else null }.toList()
    }

    @Test
    fun aNewContactTypedInIsStoredAndTheScreenCloses() {
        val (activity, form) = open()
        assertEquals(app.getString(R.string.sos_contact_configuration_title), form.binding.titleView.text)
        form.fill("Ana", "11987654321", call = true, sms = false)
        assertEquals(listOf(listOf("Ana", "11987654321", false, true)), stored())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFormChecksNameNumberAndChannels() {
        val (activity, form) = open()
        val nameLayout = form.binding.nameLayout
        val numberLayout = form.binding.numberLayout
        // A name of a single space is reported as empty.
        form.fill(" ", "11987654321")
        assertEquals(app.getString(R.string.sos_contact_configuration_empty_name), nameLayout.error)
        form.fill("Ana", "")
        // A valid name clears the name error; null and empty text both count as cleared.
        assertEquals(null, nameLayout.error?.toString()?.ifEmpty { null })
        assertEquals(app.getString(R.string.sos_contact_configuration_empty_number), numberLayout.error)
        // Numbers of 2, 4, 7 and 15 digits are all rejected. The 11-digit number and the 3-digit
        // number used further down pass this check.
        for (number in listOf("12", "1234", "1234567", "123456789012345")) {
            form.fill("Ana", number)
            assertEquals(number, app.getString(R.string.sos_contact_configuration_invalid_number), numberLayout.error)
        }
        // With both channels off, the contact is refused through a dialog instead of a field
        // error.
        form.fill("Ana", "11987654321", call = false, sms = false)
        assertNotNull(dialogWith(app.getString(R.string.sos_contact_configuration_invalid_contact)))
        // These numbers pass the number check but cannot take texts. With sms on, a dialog appears
        // and the sms switch is turned off, and nothing is stored.
        for (number in listOf("190", "12345678")) {
            form.fill("Ana", number, call = true, sms = true)
            assertNotNull(number, dialogWith(app.getString(R.string.sos_contact_configuration_invalid_sms_number)))
            assertTrue(!form.binding.smsSwitch.isChecked)
        }
        assertEquals(emptyList<Any>(), stored())
        // A 3-digit number with calls only is accepted, and the activity finishes.
        form.fill("Bombeiros", "193", call = true, sms = false)
        assertEquals(listOf(listOf("Bombeiros", "193", false, true)), stored())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStoredContactIsEdited() {
        runBlocking { db.sosContactDao().insert(SosContactEntity(null, "Ana", "11987654321", true, true, 0)) }
        val id = runBlocking { db.sosContactDao().getByNumber("11987654321")!!.id!! }
        val (_, form) = open(id)
        assertEquals(app.getString(R.string.sos_contact_configuration_edit_title), form.binding.titleView.text)
        assertEquals("Ana", form.binding.contactAutoComplete.text.toString())
        assertEquals("11987654321", form.binding.numberInput.text.toString())
        form.fill("Ana Paula", "11987654321", call = true, sms = false)
        assertEquals(listOf(listOf("Ana Paula", "11987654321", false, true)), stored())
        // The row id is unchanged after the edit, so saving updated the existing row instead of
        // inserting a new one.
        assertEquals(id, runBlocking { db.sosContactDao().getByNumber("11987654321")!!.id })
    }

    @Test
    fun aNumberStoredUnderAnotherContactIsNotStoredTwice() {
        runBlocking { db.sosContactDao().insert(SosContactEntity(null, "Ana", "11987654321", true, true, 0)) }
        val (activity, form) = open()
        form.fill("Outra", "11987654321")
        // The save is refused: the existing row is untouched, the number field shows the
        // already-registered error, and the screen stays open.
        assertEquals(listOf(listOf("Ana", "11987654321", true, true)), stored())
        assertEquals(app.getString(R.string.sos_contact_configuration_already_registered), form.binding.numberLayout.error)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun deleteAsksThenRemovesTheContact() {
        runBlocking { db.sosContactDao().insert(SosContactEntity(null, "Ana", "11987654321", true, true, 0)) }
        val id = runBlocking { db.sosContactDao().getByNumber("11987654321")!!.id!! }
        val (activity, form) = open(id)
        form.binding.deleteButton.performClick()
        settle()
        // dialogWith finds the dialog by its title text. Confirming it deletes the row and returns
        // to the contacts list.
        val dialog = dialogWith(app.getString(R.string.sos_contact_configuration_delete_alert_title))!!
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(500)
        assertEquals(emptyList<Any>(), stored())
        assertTrue(activity.supportFragmentManager.fragments.last() is app.sos.contact.SosContactsFragment)
    }

    @Test
    fun theNameFieldSuggestsThePhonesContacts() {
        // Registers the fake provider under the contacts authority, so the form's ContactsContract
        // queries reach it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val (_, form) = open()
        settle()
        val field = form.binding.contactAutoComplete
        // Typing the name in capitals and without its accent still matches. The two rows of that
        // contact collapse into one suggestion showing the name and the number as digits.
        field.setText("JOSE")
        settle()
        val suggestions = (0 until field.adapter.count).map { field.adapter.getItem(it).toString() }
        assertEquals(listOf("José Silva (11987654321)"), suggestions)
        // Tapping the suggestion puts only the name in the name field and the digits in the number
        // field.
        field.adapter.getView(0, null, android.widget.FrameLayout(app)).performClick()
        settle()
        assertEquals("José Silva", field.text.toString())
        assertEquals("11987654321", form.binding.numberInput.text.toString())
        field.setText("loja")
        settle()
        // A fixed-line number is suggested as well, reduced to its 10 digits.
        assertEquals("Loja (4735550101)", field.adapter.getItem(0).toString())
    }

    @Test
    fun refusingTextsAndCallsLeaves() {
        val (activity, form) = open()
        // Request code 100 with SMS and calls denied and contacts granted. Losing both channels
        // closes the activity even though contacts access was granted.
        form.onRequestPermissionsResult(100,
            arrayOf(Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        assertTrue(activity.isFinishing)
    }
}

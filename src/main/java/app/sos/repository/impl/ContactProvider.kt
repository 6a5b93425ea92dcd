package app.sos.repository.impl

import android.annotation.SuppressLint
import android.content.Context
import android.provider.ContactsContract
import app.sos.model.CallContact
import app.sos.repository.ContactSource

/**
 * Responsible for fetching and providing a list of contacts from the device.
 *
 * @property context The application context, used to access the ContentResolver.
 */
class ContactProvider(private val context: Context) : ContactSource {

    /**
     * Queries the device's contact list to retrieve all contact phone numbers.
     *
     * This method performs the following steps:
     * 1. Initializes an empty list to hold the collected contacts.
     * 2. Queries the [ContactsContract.Data.CONTENT_URI] to access contact data.
     * 3. Filters the query to select only phone numbers, specifically from rows
     * with MIME types of "vnd.android.cursor.item/phone"
     * or "vnd.android.cursor.item/phone_v2".
     * 4. Sorts the results by the display name.
     * 5. Iterates through the query results, extracting the contact ID, name, and number.
     * 6. Cleans each phone number by removing common formatting characters and a specific
     * country code ('55').
     * 7. Creates a [CallContact] for each valid number and adds it to a temporary list.
     * 8. Removes entries with the same name and number.
     *
     *
     * @return A [List] of [CallContact] containing the contact information retrieved
     * from the device. Returns an empty list if the query fails or no contacts
     * are found.
     */

    @SuppressLint("Recycle")
    override fun getContacts(): List<CallContact> {
        val contacts = mutableListOf<CallContact>()
        // Column order matters: the fixed indices 0–4 read below assume exactly this order.
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.HAS_PHONE_NUMBER,
            ContactsContract.Data.MIMETYPE
        )

        // A null cursor skips the loop, so the method returns an empty list.
        val cursor = context.contentResolver.query(
            /* uri = */ ContactsContract.Data.CONTENT_URI,
            /* projection = */ projection,
            /* selection = */ null,
            /* selectionArgs = */ null,
            /* sortOrder = */ ContactsContract.Data.DISPLAY_NAME
        )
        cursor?.let {
            val idIndex   = 0
            val nameIndex = 1
            val hasIndex  = 3
            val mimeIndex = 4

            // On an empty cursor moveToFirst leaves isAfterLast true, so the loop never runs.
            it.moveToFirst()
            while (!it.isAfterLast) {
                // Rows of contacts without a phone number are skipped before the MIME type is
                // read.
                if (it.getInt(hasIndex) == 1) {
                    val mimeType = it.getString(mimeIndex)
                    if (mimeType == "vnd.android.cursor.item/phone" ||
                        mimeType == "vnd.android.cursor.item/phone_v2"
                    ) {
                        val numberIndex = it.getColumnIndex(ContactsContract.Data.DATA1)
                        if (numberIndex < 0) {
                            it.moveToNext()
                            continue
                        }
                        var number = it.getString(numberIndex)
                        if (number == null) {
                            it.moveToNext()
                            continue
                        }
                        // Strips parentheses, whitespace, hyphens and plus signs, then a leading
                        // country code "55", e.g. "+55 (11) 98765-4321" -> "5511987654321" ->
                        // "11987654321"; "(47) 3555-0101" stays "4735550101".
                        number = number
                            .replace("[[()\\s-]+]".toRegex(), "")
                            .replaceFirst("^55(?=\\d{10,11}$)".toRegex(), "")

                        contacts.add(
                            CallContact(
                                id     = it.getLong(idIndex),
                                name   = it.getString(nameIndex) ?: "",
                                number = number
                            )
                        )
                    }
                }
                // Every path that stays in the loop must advance the cursor, or it never ends.
                it.moveToNext()
            }
            it.close()
        }
        // distinctBy keeps the first occurrence, so duplicates resolve in display-name sort order.
        val uniqueContacts = contacts.distinctBy { it.name to it.number }
        return uniqueContacts
    }

}

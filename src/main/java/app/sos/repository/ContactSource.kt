/*
 * Abstracts where call contacts come from; ContactProvider reads them from device contacts.
 */
package app.sos.repository

import app.sos.model.CallContact

interface ContactSource {
    fun getContacts(): List<CallContact>
}

package app.sos.repository

import androidx.lifecycle.LiveData
import app.data.model.SosContactEntity
import app.tutorial.ui.Result

/**
 * Lookups return a Result wrapping the entity; addSosContact also returns the new row id.
 */
interface SosContactRepository {
    suspend fun getContactByPhoneNumber(phoneNumber: String): Result<SosContactEntity>
    suspend fun updateSosContact(contact: SosContactEntity)
    suspend fun deleteById(id: Int)
    suspend fun addSosContact(contact: SosContactEntity): Long
    fun observeAll(): LiveData<List<SosContactEntity>>
    suspend fun getContactById(id: Int): Result<SosContactEntity>
}

package app.sos.repository

import androidx.lifecycle.LiveData
import app.data.model.SosContactEntity
import app.tutorial.ui.Result

/**
 * Lookups return a Result wrapping a nullable entity; insertGetId also returns the new row id.
 */
interface SosCallQueueStore {
    suspend fun findByPhoneNumber(phoneNumber: String): Result<SosContactEntity?>
    suspend fun insert(entity: SosContactEntity)
    suspend fun deleteById(id: Int)
    suspend fun insertGetId(entity: SosContactEntity): Long
    fun observeAll(): LiveData<List<SosContactEntity>>
    suspend fun findById(id: Int): Result<SosContactEntity?>
}

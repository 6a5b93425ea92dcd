package app.sos.repository

import androidx.lifecycle.LiveData
import app.data.model.SosStateEntity

/**
 * Unlike SosCallQueueStore, lookups here return the entity directly, with null for no match.
 */
interface SosCallStore {
    fun observeById(id: Int): LiveData<SosStateEntity?>
    suspend fun insert(state: SosStateEntity): Long
    suspend fun findById(id: Int): SosStateEntity?
    suspend fun delete(state: SosStateEntity)
}

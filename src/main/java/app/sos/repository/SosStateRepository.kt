package app.sos.repository

import androidx.lifecycle.LiveData
import app.data.model.SosStateEntity

/**
 * Unlike SosContactRepository, lookups here return the entity directly, with null for no match.
 */
interface SosStateRepository {
    fun observeById(id: Int): LiveData<SosStateEntity?>
    suspend fun insertState(state: SosStateEntity): Long
    suspend fun getSosState(id: Int): SosStateEntity?
    suspend fun updateState(state: SosStateEntity)
}

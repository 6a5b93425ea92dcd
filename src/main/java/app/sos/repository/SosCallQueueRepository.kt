package app.sos.repository

import androidx.lifecycle.LiveData
import app.data.model.SosCallQueueEntity

/**
 * The queue of SOS calls still to be made, first entry first.
 */
interface SosCallQueueRepository {
    suspend fun getCurrentSosCall(): SosCallQueueEntity?
    suspend fun deleteAll()
    suspend fun deleteByPhoneNumber(phoneNumber: String)
    fun observeFirst(): LiveData<SosCallQueueEntity?>
}

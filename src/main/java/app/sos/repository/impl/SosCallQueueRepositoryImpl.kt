/*
 * Backs the SOS call queue with SosCallQueueDao, running each suspend method on the injected
 * dispatcher through withContext, so callers need not switch threads themselves.
 */
package app.sos.repository.impl

import androidx.lifecycle.LiveData
import app.data.dao.SosCallQueueDao
import app.data.model.SosCallQueueEntity
import app.sos.repository.SosCallQueueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SosCallQueueRepositoryImpl(
    val sosCallQueueDao: SosCallQueueDao,
    val dispatcher: CoroutineDispatcher
) : SosCallQueueRepository {

    /**
     * Hands back the DAO's getFirstStarted result, which may be null.
     */
    override suspend fun getCurrentSosCall(): SosCallQueueEntity? = withContext(dispatcher) {
        sosCallQueueDao.getFirstStarted()
    }

    /**
     * Not declared on SosCallQueueRepository, so only callers holding this concrete class can
     * reach it.
     */
    suspend fun update(sosCall: SosCallQueueEntity): Unit = withContext(dispatcher) {
        sosCallQueueDao.update(sosCall)
    }

    override suspend fun deleteAll(): Unit = withContext(dispatcher) {
        sosCallQueueDao.deleteAll()
    }

    override suspend fun deleteByPhoneNumber(phoneNumber: String): Unit = withContext(dispatcher) {
        sosCallQueueDao.deleteByPhoneNumber(phoneNumber)
    }

    /**
     * No dispatcher switch here: the DAO's LiveData is returned as is.
     */
    override fun observeFirst(): LiveData<SosCallQueueEntity?> = sosCallQueueDao.observeFirst()

}

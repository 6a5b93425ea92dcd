package app.sos.repository.impl

import app.data.dao.SosCallQueueDao
import app.data.model.SosCallQueueEntity
import app.sos.repository.SosCallQueueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every DAO call runs on the injected dispatcher, so callers may invoke these from any coroutine
 * context.
 */
class SosCallQueueRepositoryImpl(
    private val sosCallQueueDao: SosCallQueueDao,
    private val dispatcher: CoroutineDispatcher
) : SosCallQueueRepository {

    suspend fun getCurrentSosCall(): SosCallQueueEntity? = withContext(dispatcher) {
        sosCallQueueDao.getFirst()
    }

    suspend fun update(sosCall: SosCallQueueEntity): Unit = withContext(dispatcher) {
        sosCallQueueDao.delete(sosCall)
    }

    suspend fun deleteAll(): Unit = withContext(dispatcher) {
        sosCallQueueDao.deleteAll()
    }

    suspend fun deleteByPhoneNumber(phoneNumber: String): Unit = withContext(dispatcher) {
        sosCallQueueDao.deleteByNumber(phoneNumber)
    }

}

/*
 * Hands SosStateEntity reads and writes to SosStateDao, moving each suspend call onto the injected
 * dispatcher. observeById returns the DAO's LiveData with no dispatcher switch.
 */
package app.sos.repository.impl

import androidx.lifecycle.LiveData
import app.data.dao.SosStateDao
import app.data.model.SosStateEntity
import app.sos.repository.SosStateRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SosStateRepositoryImpl(
    private val sosStateDao: SosStateDao,
    private val dispatcher: CoroutineDispatcher,
) : SosStateRepository {

    override fun observeById(id: Int): LiveData<SosStateEntity?> {
        return sosStateDao.observeById(id)
    }

    override suspend fun insertState(state: SosStateEntity): Long {
        return withContext(dispatcher) { sosStateDao.insert(state) }
    }

    /**
     * Unlike the contact lookups, a missing row comes back as null rather than as a Result.Error.
     */
    override suspend fun getSosState(id: Int): SosStateEntity? {
        return withContext(dispatcher) { sosStateDao.getById(id) }
    }

    override suspend fun updateState(state: SosStateEntity) {
        withContext(dispatcher) { sosStateDao.update(state) }
    }

}

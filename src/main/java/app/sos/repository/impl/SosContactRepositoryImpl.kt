/*
 * Wraps a SosContactDao so that each suspend call does its DAO work on the injected dispatcher.
 * observeAll returns the DAO's LiveData directly, with no dispatcher switch. The lookups by phone
 * number and by id turn a null row into Result.Error instead of returning null.
 */
package app.sos.repository.impl

import androidx.lifecycle.LiveData
import app.data.dao.SosContactDao
import app.data.model.SosContactEntity
import app.sos.repository.SosContactRepository
import app.tutorial.ui.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SosContactRepositoryImpl(
    private val sosContactDao: SosContactDao,
    private val dispatcher: CoroutineDispatcher,
) : SosContactRepository {

    override suspend fun getContactByPhoneNumber(phoneNumber: String): Result<SosContactEntity> {
        return withContext(dispatcher) {
            val contact = sosContactDao.getByNumber(phoneNumber)
            // A missing contact becomes Result.Error with a generic exception, so callers must
            // branch on Result rather than check for null. getContactById follows the same rule.
            if (contact == null) {
                Result.Error(Exception("not found!"))
            } else {
                Result.Success(contact)
            }
        }
    }

    /**
     * Passes back the DAO insert's Long unchanged.
     */
    override suspend fun addSosContact(contact: SosContactEntity): Long = withContext(dispatcher) {
        sosContactDao.insert(contact)
    }

    override suspend fun deleteById(id: Int) {
        withContext(dispatcher) {
            sosContactDao.deleteById(id)
        }
    }

    override fun observeAll(): LiveData<List<SosContactEntity>> = sosContactDao.observeAll()

    override suspend fun getContactById(id: Int): Result<SosContactEntity> {
        return withContext(dispatcher) {
            val contact = sosContactDao.getById(id)
            if (contact == null) {
                Result.Error(Exception("not found!"))
            } else {
                Result.Success(contact)
            }
        }
    }

    override suspend fun updateSosContact(contact: SosContactEntity) {
        withContext(dispatcher) { sosContactDao.update(contact) }
    }

}

/*
 * Room access to the sos_contacts table: insert, a live list of all rows, lookups by id or number,
 * and delete by id. Update comes from BaseDao.
 */
package app.data.dao

import androidx.annotation.Nullable
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.data.model.SosContactEntity

@Dao
abstract class SosContactDao: BaseDao<SosContactEntity>() {

    /**
     * Returns the new row's id.
     */
    @Insert
    abstract suspend fun insert(element: SosContactEntity): Long

    /**
     * The LiveData emits again whenever sos_contacts changes.
     */
    @Query("SELECT * FROM sos_contacts")
    @Nullable
    abstract fun observeAll(): LiveData<List<SosContactEntity>>

    /**
     * Not suspend, so Room rejects a call on the main thread unless the database allows
     * main-thread queries; the same holds for getByNumber and deleteById. Returns null when no row
     * matches.
     */
    @Query("SELECT * FROM sos_contacts WHERE id = :id")
    @Nullable
    abstract fun getById(id: Int): SosContactEntity?

    @Query("SELECT * FROM sos_contacts WHERE number = :number LIMIT 1")
    @Nullable
    abstract fun getByNumber(number: String): SosContactEntity?

    @Query("DELETE FROM sos_contacts WHERE id = :id")
    abstract fun deleteById(id: Int)
}

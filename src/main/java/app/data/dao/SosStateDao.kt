/*
 * Room access to sos_state rows by id, either as a one-time read or as LiveData, plus insert and
 * the inherited update.
 */
package app.data.dao

import androidx.annotation.Nullable
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.data.model.SosStateEntity

@Dao
abstract class SosStateDao: BaseDao<SosStateEntity>() {

    /**
     * Returns the generated row id.
     */
    @Insert
    abstract suspend fun insert(element: SosStateEntity): Long

    /**
     * Runs the same query as observeById but blocks once and returns null for a missing id.
     */
    @Query("SELECT * FROM sos_state WHERE id = :id")
    @Nullable
    abstract fun getById(id: Int): SosStateEntity?

    @Query("SELECT * FROM sos_state WHERE id = :id")
    @Nullable
    abstract fun observeById(id: Int): LiveData<SosStateEntity?>
}

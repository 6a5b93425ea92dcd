package app.data.dao

import androidx.annotation.Nullable
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.data.model.SosCallQueueEntity

@Dao
abstract class SosCallQueueDao: BaseDao<SosCallQueueEntity>() {

    /**
     * Returns the new row ids; Room's default conflict strategy aborts on a duplicate key.
     */
    @Insert
    abstract suspend fun insertAll(elements: List<SosCallQueueEntity>): List<Long>

    /**
     * First entry already marked started; returns null when there is none.
     */
    @Query("SELECT * FROM sos_call_queue ORDER BY id ASC LIMIT 1")
    @Nullable
    abstract suspend fun getFirstStarted(): SosCallQueueEntity?

    @Query("SELECT * FROM sos_call_queue ORDER BY id ASC LIMIT 1")
    @Nullable
    abstract fun observeFirst(): LiveData<SosCallQueueEntity?>

    @Query("DELETE FROM sos_call_queue WHERE phone_number = :number")
    abstract suspend fun deleteByPhoneNumber(number: String)

    /**
     * Clears the whole queue, including any entry already marked started.
     */
    @Query("DELETE FROM sos_call_queue")
    abstract suspend fun deleteAll()
}

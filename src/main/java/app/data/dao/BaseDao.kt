package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert

/**
 * Shared Room insert and delete operations; each subclass fixes T to its row type.
 */
@Dao
abstract class BaseDao<T> {

    /**
     * Returns the new row id; Room's default conflict strategy aborts on a duplicate key.
     */
    @Insert
    abstract suspend fun insert(element: T): Long

    @Insert
    abstract suspend fun insertAll(elements: List<T>): List<Long>

    @Delete
    abstract suspend fun delete(element: T)
}

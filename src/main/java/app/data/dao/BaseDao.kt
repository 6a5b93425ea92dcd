package app.data.dao

import androidx.room.Dao
import androidx.room.Update

/**
 * Shared Room update operation; each subclass fixes T to its row type and declares its own inserts.
 */
@Dao
abstract class BaseDao<T> {

    @Update
    abstract suspend fun update(element: T)
}

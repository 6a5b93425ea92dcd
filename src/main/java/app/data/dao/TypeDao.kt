/*
 * Room DAO that only inherits update, with the element type fixed to Any.
 */
package app.data.dao

import androidx.room.Dao

@Dao
abstract class TypeDao: BaseDao<Any>()

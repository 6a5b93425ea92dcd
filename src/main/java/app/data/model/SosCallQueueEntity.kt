/*
 * Row of the sos_call_queue table. The DAO deletes rows by phone_number and reads the lowest id
 * first.
 */
package app.data.model

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets SQLite assign the next key on insert.
 */
@Entity(tableName = "sos_call_queue")
data class SosCallQueueEntity(
  @JvmField
  @PrimaryKey(autoGenerate = true) @Nullable val id: Int?,
  @JvmField
  @ColumnInfo(name = "started") var started: Boolean,
  @JvmField
  @ColumnInfo(name = "phone_number") val phoneNumber: String,
  @JvmField
  @ColumnInfo(name = "name") val name: String
)

/*
 * Row of the sos_contacts table, with separate flags for the SMS and call channels and an integer
 * sos_order.
 */
package app.data.model

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id makes Room generate the key. SosContactDao.getByNumber matches on the number column,
 * so a duplicate number returns only one row.
 */
@Entity(tableName = "sos_contacts")
data class SosContactEntity(
  @JvmField
  @PrimaryKey(autoGenerate = true) @Nullable val id: Int?,
  @JvmField
  @ColumnInfo(name = "name") val name: String,
  @JvmField
  @ColumnInfo(name = "number") val number: String,
  @JvmField
  @ColumnInfo(name = "sms_contact") val smsContact: Boolean,
  @JvmField
  @ColumnInfo(name = "call_contact") val callContact: Boolean,
  @JvmField
  @ColumnInfo(name = "sos_order") val sosOrder: Int
)

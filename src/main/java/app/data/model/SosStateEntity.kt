/*
 * Row of sos_state that holds integer SMS and call states, with their send dates stored as plain
 * strings.
 */
package app.data.model

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets the key autogenerate. Dates are kept as text with no format enforced here.
 */
@Entity(tableName = "sos_state")
data class SosStateEntity(
  @JvmField
  @PrimaryKey(autoGenerate = true) @Nullable val id: Int?,
  @JvmField
  @ColumnInfo(name = "sms_state") val smsState: Int,
  @JvmField
  @ColumnInfo(name = "sms_send_date") val smsSendDate: String,
  @JvmField
  @ColumnInfo(name = "call_state") val callState: Int,
  @JvmField
  @ColumnInfo(name = "call_send_date") val callSendDate: String
)

package app.data.model

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Send dates are plain strings, so their format is fixed only by the code that writes them.
 */
@Entity(tableName = "sos_state")
data class SosStateEntity(
  @PrimaryKey(autoGenerate = true) @Nullable val id: Int?,
  @ColumnInfo(name = "sms_state") val smsState: Int,
  @ColumnInfo(name = "sms_send_date") val smsSendDate: String,
  @ColumnInfo(name = "call_state") val callState: Int,
  @ColumnInfo(name = "call_send_date") val callSendDate: String
)

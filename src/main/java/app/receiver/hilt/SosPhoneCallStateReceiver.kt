/*
 * Reacts to a phone call state broadcast by checking the SOS call queue off the main thread. Once
 * the phone reports idle, it removes the queue entries for the current call's number.
 */
package app.receiver.hilt

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.sos.repository.SosCallQueueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SosPhoneCallStateReceiver(
    val sosCallQueueRepository: SosCallQueueRepository,
    val dispatcher: CoroutineDispatcher
) : HiltBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        // The work runs in GlobalScope on the injected dispatcher, so onReceive returns before the
        // repository calls finish, and the work is not tied to the receiver.
        GlobalScope.launch(dispatcher) {

            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val currentCall = sosCallQueueRepository.getCurrentSosCall()
            if (currentCall != null) {
                // Once the phone is idle again, the queued call is done and can be removed.
                if (telephonyManager.callState == TelephonyManager.CALL_STATE_IDLE) {
                    sosCallQueueRepository.deleteByPhoneNumber(currentCall.phoneNumber)
                }
            }
        }
    }
}

/*
 * Two countdown timers tick once a second into view-model state. One counts down to launching SOS,
 * and the other counts down to dialling the current queued call.
 */
package app.sos.contact

import android.os.CountDownTimer
import app.tutorial.ui.OneShotEvent
import br.com.cybenia.obasos.feature.sos.SosCallQueueViewModel
import br.com.cybenia.obasos.feature.sos.SosViewModel

class SosCountDownTimer(private val viewModel: SosViewModel, timeInMillis: Long) : CountDownTimer(timeInMillis, 1000) {
    override fun onFinish() {
        viewModel.launchSos()
        viewModel._secondsLeft.value = 0L
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2500 ms left publishes 2.
        viewModel._secondsLeft.value = millisUntilFinished / 1000
    }
}

/**
 * Ticks once a second, publishing whole seconds left. When it finishes, it sends the current
 * call's number to be dialled.
 */
class SosCountdownTimer(private val viewModel: SosCallQueueViewModel, time: Long) :
    CountDownTimer(time, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.nextCallDelay.value = millisUntilFinished / 1000L
    }

    override fun onFinish() {
        // With no current call state nothing is dialled, but the delay still resets to 0.
        viewModel.currentCallState.value?.apply {
            viewModel.dialEvent.postValue(OneShotEvent(phoneNumber))
        }
        viewModel.nextCallDelay.value = 0L
    }

}

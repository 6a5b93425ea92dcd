package app.sos.contact

import android.os.CountDownTimer
import br.com.cybenia.obasos.feature.sos.SosViewModel

/**
 * Ticks once per second.
 */
class SosCountDownTimer(private val source: SosViewModel, timeInMillis: Long) : CountDownTimer(timeInMillis, 1000) {
    override fun onFinish() {
        source.retrySos()
        source.delaySource.value = 0L
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left, rounded down: 4500 ms shows 4.
        source.delaySource.value = millisUntilFinished / 1000
    }
}

/*
 * Gives a single 60 ms vibration at default strength when the timer-stop event fires. The Boolean
 * is unused, and nothing happens without contextWrapper.
 */
package app.sos.contact

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class VibrateOnTimerStopAction(private val owner: SosMainFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        owner.contextWrapper?.also { context ->
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}

/*
 * An observer that answers Boolean changes with a 60 ms one-shot vibration at default amplitude
 * before closing the fragment's screen.
 */
package app.sos.contact

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.Observer

class VibrateOnChangeObserver(private val fragment: SosContactConfigurationFragment) : Observer<Boolean> {
    // Any emitted value triggers a short vibration and closes the screen.
    override fun onChanged(value: Boolean) {
        // When contextWrapper is null the vibration is skipped, yet closeScreen still runs.
        fragment.contextWrapper?.run {
            (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(60L, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
        fragment.closeScreen()
    }
}

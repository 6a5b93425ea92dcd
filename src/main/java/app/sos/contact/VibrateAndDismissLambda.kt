/*
 * Vibrates for 60 ms at default strength when a context exists, then pops the back stack at once;
 * without an activity the pop is skipped, and the Boolean is unused.
 */
package app.sos.contact

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class VibrateAndDismissLambda(private val fragment: SosCallQueueFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.context?.let {
            (it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(
                    60L,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        }
        fragment.activity?.supportFragmentManager?.popBackStackImmediate()
    }

}

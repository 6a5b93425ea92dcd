/*
 * Dialog button listener that runs an optional callback, then optionally a 60 ms vibration at the
 * default strength.
 */
package app.tutorial.ui

import android.content.Context
import android.content.DialogInterface
import android.os.VibrationEffect
import android.os.Vibrator

class VibratingClickListener(
    private val callback: (() -> Unit)?,
    private val vibrate: Boolean,
    private val context: Context,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The callback runs first, so a callback that throws skips the vibration; a null callback
        // leaves only the vibration.
        callback?.invoke()
        if (vibrate) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    60,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        }
    }
}

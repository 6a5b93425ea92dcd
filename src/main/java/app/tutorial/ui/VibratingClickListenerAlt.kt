/*
 * Behaves like VibratingClickListener; DialogHelper attaches this one to the negative button and
 * the other to the positive one.
 */
package app.tutorial.ui

import android.content.Context
import android.content.DialogInterface
import android.os.VibrationEffect
import android.os.Vibrator

class VibratingClickListenerAlt(
    private val callback: (() -> Unit)?,
    private val vibrate: Boolean,
    private val context: Context,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // If the callback is null and vibrate is false, a click does nothing here beyond the
        // dialog's own handling.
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

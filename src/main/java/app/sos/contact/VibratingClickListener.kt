package app.sos.contact

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

/**
 * Buzzes for 60 ms when a context exists, then always opens an empty contact form.
 */
class VibratingClickListener(private val host: SosContactsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.context?.let {
            (it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(60L, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
        host.openContactFragment(null)
    }
}

/*
 * Vibrates for 60 ms at default strength when the fragment has a context, then triggers the
 * activity's back handling; the Boolean argument is unused.
 */
package app.sos.contact

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class VibrateAndBackLambda(private val fragment: SosMainFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.context?.let {
            (it.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
                VibrationEffect.createOneShot(60L, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
        // requireActivity throws if the fragment is detached, so this must run while attached.
        fragment.requireActivity().onBackPressed()
    }

}

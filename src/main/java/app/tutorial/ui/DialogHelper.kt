/*
 * Builds and shows a Material alert dialog in the app's dialog theme from a single call.
 */
package app.tutorial.ui

import android.content.Context
import android.view.View
import br.com.cybenia.obasos.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogHelper {

    /**
     * With negativeText null no negative button is added, so onNegative never runs. Each button
     * runs its callback and then vibrates if vibrate is true. title has no default but may be
     * null. cancelable defaults to false, so by default back presses and outside taps don't close
     * the dialog.
     */
    fun showDialog(
        context: Context,
        view: View? = null,
        vibrate: Boolean = false,
        title: String?,
        message: String,
        positiveMessage: String,
        negativeText: String? = null,
        cancelable: Boolean = false,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
    ) {
        val builder = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
        view?.let {
            builder.setView(it)
        }
        builder.apply {
            setCancelable(cancelable)
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveMessage, VibratingClickListener(onPositive, vibrate, context))
            negativeText?.let {
                setNegativeButton(it, VibratingClickListenerAlt(onNegative, vibrate, context))
            }
            create().show()
        }
    }
}

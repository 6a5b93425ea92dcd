/*
 * Warns that no SOS contacts exist with a 60 ms vibration at default strength, then a cancelable
 * dialog whose positive button runs OpenContactsLambda. The Boolean argument is unused, and
 * nothing happens without owner.contextWrapper.
 */
package app.sos.contact

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.tutorial.ui.DialogHelper
import br.com.cybenia.obasos.R

class ShowNoContactDialogAction(private val owner: SosMainFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // All dialog text is read from string resources through this context, so it follows the
        // device locale.
        owner.contextWrapper?.also { context ->
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                .vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
            // Only the positive button is given a handler here. It opens the contacts screen on a
            // new contact's form.
            DialogHelper
                .showDialog(
                    context,
                    cancelable = true,
                    title = context.getString(R.string.sos_no_contact_dialog_title),
                    message = context.getString(R.string.sos_no_contact_dialog_text),
                    positiveMessage = context.getString(R.string.sos_no_contact_positive_button),
                    negativeText = context.getString(R.string.sos_no_contact_negative_button),
                    onPositive = OpenContactsLambda(owner),
                )
        }
    }
}

/*
 * Reacts to a one-shot request to delete contacts: it buzzes the device briefly, then shows a
 * confirmation dialog marked not cancelable. The event's map pairs each contact id with a display
 * name. The names fill the dialog's message, and the whole map goes to OnContactDeletedAction,
 * which is handed to the dialog as its positive action.
 */
package app.sos.contact

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.Observer
import app.tutorial.ui.DialogHelper
import app.tutorial.ui.OneShotEvent
import br.com.cybenia.obasos.R

internal class DeleteConfirmationObserver(
    private val fragment: SosContactConfigurationFragment,
) : Observer<OneShotEvent<Map<Int, String>?>> {

    override fun onChanged(event: OneShotEvent<Map<Int, String>?>) {
        // When takeContent yields null or the fragment has no context, nothing happens.
        event.takeContent()?.let { contactsToDelete ->
            fragment.context?.let { context ->
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // A 60 ms pulse at the default amplitude.
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        60L,
                        VibrationEffect.DEFAULT_AMPLITUDE,
                    ),
                )

                DialogHelper.showDialog(
                    context = context,
                    view = null,
                    cancelable = false,
                    title = context.getString( R.string.sos_contact_configuration_delete_alert_title,),
                    message = String.format(
                        context.getString(R.string.sos_contact_configuration_delete_alert_message),
                        contactsToDelete.values.toList(),
                    ),
                    positiveMessage = context.getString(R.string.sos_contact_remove_message),
                    negativeText = context.getString(R.string.sos_contact_configuration_back_message),
                    onPositive = OnContactDeletedAction(
                        fragment,
                        contactsToDelete,),
                    onNegative = null,
                )
            }
        }
    }
}

package app.sos.contact

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.tutorial.ui.DialogHelper
import br.com.cybenia.obasos.R

/**
 * Vibrates, then offers to open the contacts list when no SOS contact is set. The Boolean value is
 * ignored.
 */
class ShowNoContactDialogAction(private val owner: SosFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        owner.contextWrapper?.also { context ->
            (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                .vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE))
            // Only the positive button is given a handler here. It dismisses the dialog, then
            // swaps in SosContactsFragment with a back-stack entry.
            DialogHelper
                .showDialog(
                    context,
                    cancelable = true,
                    message = context.getString(R.string.sos_no_contact_dialog_title),
                    describe = context.getString(R.string.sos_no_contact_dialog_text),
                    positiveButton = context.getString(R.string.sos_no_contact_positive_button),
                    negativeButton = context.getString(R.string.sos_no_contact_negative_button),
                    onPositiveClick = {
                        it.dismiss()
                        owner.parentFragmentManager.commit {
                            setReorderingAllowed(true)
                            replace(R.id.sos_container, SosContactsFragment::class.java, bundleOf())
                            addToBackStack(null)
                        }
                    },
                )
        }
    }
}

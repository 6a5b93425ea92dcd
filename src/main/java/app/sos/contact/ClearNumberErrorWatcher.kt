/*
 * Text watcher that clears the phone number field's error after any edit; only afterTextChanged
 * acts, and only while the layout's error display is enabled.
 */
package app.sos.contact

import android.text.Editable
import android.text.TextWatcher

class ClearNumberErrorWatcher(private val fragment: SosContactConfigurationFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.apply {
            if (numberLayout.isErrorEnabled) numberLayout.error = ""
        }
    }

}

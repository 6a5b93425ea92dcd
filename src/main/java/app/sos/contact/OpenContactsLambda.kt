/*
 * Starts SosContactsActivity with the fragment's context, passing the PARAM_INSERT_CONTACTS extra
 * as true.
 */
package app.sos.contact

import android.content.Intent
import br.com.cybenia.obasos.feature.sos.SosContactsActivity

class OpenContactsLambda(private val fragment: SosMainFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(fragment.context, SosContactsActivity::class.java)
                .putExtra("PARAM_INSERT_CONTACTS", true)
        )
    }

}

/*
 * Starts a direct call to the given number through an ACTION_CALL intent with a tel: URI.
 */
package app.sos.contact

import android.content.Intent
import android.net.Uri

class DialPhoneLambda(private val fragment: SosCallQueueFragment) : (String) -> Unit {
    override fun invoke(number: String) {
        Intent(Intent.ACTION_CALL).also { callIntent ->
            callIntent.data = Uri.parse("tel:$number")
            fragment.startActivity(callIntent)
        }
    }

}

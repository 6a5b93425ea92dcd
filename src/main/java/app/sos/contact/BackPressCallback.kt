/*
 * Forwards an OnBackPressedCallback call to the hosting activity's own back handling.
 */
package app.sos.contact

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val fragment: SosContactsFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) = fragment.requireActivity().onBackPressed()
}

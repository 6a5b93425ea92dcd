/*
 * Back-press handler that ignores the callback argument and asks the configuration fragment to
 * close.
 */
package app.sos.contact

import androidx.activity.OnBackPressedCallback

class BackPressedLambda(private val fragment: SosContactConfigurationFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.closeScreen()
    }

}

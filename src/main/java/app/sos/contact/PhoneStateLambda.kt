/*
 * Forwards each phone state it receives to SosMainFragment.handlePhoneState.
 */
package app.sos.contact

import app.sos.model.SosPhoneState

class PhoneStateLambda(private val fragment: SosMainFragment) : (SosPhoneState) -> Unit {
    override fun invoke(state: SosPhoneState) {
        fragment.handlePhoneState(state)
    }
}

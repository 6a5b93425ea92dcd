/*
 * Sealed phone phase, Active, Idle or Finished, so a when over it needs no else branch.
 */
package app.sos.model

sealed class SosPhoneState {
    object Active: SosPhoneState()
    object Idle: SosPhoneState()
    object Finished: SosPhoneState()
}

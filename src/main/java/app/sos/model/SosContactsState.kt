/*
 * Sealed state for the contact list: either Empty or Loaded.
 */
package app.sos.model

sealed class SosContactsState {
    object Empty: SosContactsState()
    object Loaded: SosContactsState()
}

/*
 * Mutable start-up checks; every flag defaults to false and the phone state to null.
 */
package app.sos.model

data class SosStartState(
    @JvmField
    var hasPermissions: Boolean = false,
    @JvmField
    var phoneState: SosPhoneState? = null,
    @JvmField
    var hasContacts: Boolean = false,
    @JvmField
    var tutorialModeOff: Boolean = false
)

package app.sos.model

/**
 * Mutable fields with defaults; phoneState starts null, which matches no SosPhoneState.
 */
data class SosStartState(
    var hasPermissions: Boolean = false,
    var phoneState: SosPhoneState? = null,
    var hasContacts: Boolean = false,
    var tutorialCompleted: Boolean = false
)

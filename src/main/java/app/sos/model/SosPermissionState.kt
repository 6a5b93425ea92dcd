package app.sos.model

/**
 * Sealed, so a when over these states needs no else branch. Valid, InvalidSmsNumber and
 * InvalidContact are the results of the contact form's channel check.
 */
sealed class SosPermissionState {
    object Pending: SosPermissionState()
    object Denied: SosPermissionState()
    object Granted: SosPermissionState()
    object Valid: SosPermissionState()
    object InvalidSmsNumber: SosPermissionState()
    object InvalidContact: SosPermissionState()
}

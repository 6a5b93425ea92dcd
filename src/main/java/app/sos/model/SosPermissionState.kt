package app.sos.model

/**
 * Sealed, so a when over these three states needs no else branch.
 */
sealed class SosPermissionState {
    object Pending: SosPermissionState()
    object Denied: SosPermissionState()
    object Granted: SosPermissionState()
}

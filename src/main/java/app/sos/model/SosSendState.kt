package app.sos.model

/**
 * Sealed: a when over these four states needs no else branch.
 */
sealed class SosSendState {
    object Idle: SosSendState()
    object Sending: SosSendState()
    object Sent: SosSendState()
    object Failed: SosSendState()
}

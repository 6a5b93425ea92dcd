package app.sos.model

/**
 * Sealed: a when over these states needs no else branch. EmptyNumber, InvalidNumber and
 * AlreadyRegistered mark the contact form's number field.
 */
sealed class SosSendState {
    object Idle: SosSendState()
    object Sending: SosSendState()
    object Sent: SosSendState()
    object Failed: SosSendState()
    object EmptyNumber: SosSendState()
    object InvalidNumber: SosSendState()
    object AlreadyRegistered: SosSendState()
}

package app.data.model

/**
 * Result of the number check on the contact form.
 */
sealed class ContactNumberState {
    object Valid : ContactNumberState()
    object Empty : ContactNumberState()
    object Invalid : ContactNumberState()
}

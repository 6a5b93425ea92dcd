package app.data.model

/**
 * Result of the name check on the contact form.
 */
sealed class ContactNameState {
    object Valid : ContactNameState()
    object Invalid : ContactNameState()
}

package app.tutorial.ui

/**
 * Used as a wrapper for data that represents an event.
 */
open class OneShotEvent<out T>(private val content: T) {

    @Suppress("MemberVisibilityCanBePrivate")
    var handled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun takeContent(): T? {
        return if (handled) {
            null
        } else {
            // The flag is set before returning, so any later call, even from another observer,
            // gets null.
            handled = true
            content
        }
    }
}

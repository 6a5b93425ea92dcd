// Stand-in for the spotlight overlay library, which no registry serves: only what the app calls.
package com.takusemba.spotlight

/**
 * Told when the overlay has been shown and when it has been removed.
 */
interface OnSpotlightListener {
    fun onStarted()
    fun onEnded()
}

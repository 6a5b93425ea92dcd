package app.tutorial.ui

import androidx.lifecycle.Observer

/**
 * An [Observer] for [OneShotEvent]s, simplifying the pattern of checking if the [OneShotEvent]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [OneShotEvent]'s contents has not already been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Any?> {
    /**
     * A null event is ignored. Any other value that is not a OneShotEvent throws
     * ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(event: Any?) {
        (event as OneShotEvent<T>?)?.takeContent()?.let {
            onEventUnhandledContent(it)
        }
    }
}

package app.tutorial.ui

import com.takusemba.spotlight.OnSpotlightListener

/**
 * Adapts two optional actions to OnSpotlightListener: the first runs when the overlay starts, the
 * second when it ends. A null action makes its callback do nothing.
 */
class DualActionListener(
    private val startAction: (() -> Unit)?,
    private val endAction: (() -> Unit)?,
) : OnSpotlightListener {
    override fun onEnded() {
        endAction?.invoke()
    }

    override fun onStarted() {
        startAction?.invoke()
    }
}

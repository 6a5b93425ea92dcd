// Stand-in for the spotlight overlay library, which no registry serves: only what the app calls.
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.Shape

/**
 * One highlighted place: the hole's centre and shape, and the view laid over the dimmed layer
 * while it is shown.
 */
class Target(val anchor: PointF, val shape: Shape, val overlay: View?) {

    class Builder {
        private var anchor = PointF(0f, 0f)
        private var shape: Shape? = null
        private var overlay: View? = null

        fun setAnchor(anchor: PointF): Builder = apply { this.anchor = anchor }

        fun setShape(shape: Shape): Builder = apply { this.shape = shape }

        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build(): Target = Target(anchor, requireNotNull(shape) { "shape should not be null. " }, overlay)
    }
}

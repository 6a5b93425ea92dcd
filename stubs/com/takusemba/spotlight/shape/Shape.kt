// Stand-in for the spotlight overlay library, which no registry serves: only what the app calls.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/**
 * Outline of the hole cut into the dimmed layer, centred on a target's anchor.
 */
interface Shape {
    fun draw(canvas: Canvas, point: PointF, paint: Paint)
}

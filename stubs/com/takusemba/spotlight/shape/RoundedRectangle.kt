// Stand-in for the spotlight overlay library, which no registry serves: only what the app calls.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

class RoundedRectangle(val height: Float, val width: Float, val radius: Float) : Shape {
    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
        canvas.drawRoundRect(
            point.x - width / 2, point.y - height / 2, point.x + width / 2, point.y + height / 2,
            radius, radius, paint
        )
    }
}

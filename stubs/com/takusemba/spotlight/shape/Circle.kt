// Stand-in for the spotlight overlay library, which no registry serves: only what the app calls.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

class Circle(val radius: Float) : Shape {
    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
        canvas.drawCircle(point.x, point.y, radius, paint)
    }
}

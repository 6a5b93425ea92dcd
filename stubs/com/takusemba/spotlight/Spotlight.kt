// Stand-in for the spotlight overlay library, which no registry serves: only what the app calls.
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * A dimmed layer over the activity's window with a hole around one target at a time. start()
 * fades it in on the first target, next() and previous() move between targets, and finish()
 * removes it; moving past the last target finishes it too.
 */
class Spotlight private constructor(
    private val spotlightView: SpotlightView,
    private val targets: List<Target>,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
    private val container: ViewGroup,
    private val listener: OnSpotlightListener?,
) {
    var currentIndex = -1
        private set

    fun start() {
        container.addView(spotlightView, MATCH_PARENT, MATCH_PARENT)
        spotlightView.alpha = 0f
        spotlightView.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
        listener?.onStarted()
        show(0)
    }

    fun next() = show(currentIndex + 1)

    fun previous() = show(currentIndex - 1)

    fun show(index: Int) {
        if (spotlightView.parent == null || index < 0) return
        if (index >= targets.size) return finish()
        currentIndex = index
        spotlightView.target = targets[index]
    }

    fun finish() {
        if (spotlightView.parent == null) return
        spotlightView.target = null
        container.removeView(spotlightView)
        listener?.onEnded()
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        @ColorInt
        private var backgroundColor = 0x99000000.toInt()
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        private var listener: OnSpotlightListener? = null

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }

        fun setBackgroundColorRes(@ColorRes backgroundColorRes: Int): Builder =
            apply { backgroundColor = activity.getColor(backgroundColorRes) }

        fun setDuration(duration: Long): Builder = apply { this.duration = duration }

        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }

        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight {
            require(targets.isNotEmpty()) { "targets should not be empty. " }
            val container = activity.window.decorView as ViewGroup
            return Spotlight(SpotlightView(activity, backgroundColor), targets, duration, interpolator, container, listener)
        }
    }
}

/**
 * Paints the background colour, clears the current target's shape out of it and shows the
 * target's overlay view on top. It takes every touch, so the screen below stays still.
 */
internal class SpotlightView(context: Context, @ColorInt backgroundColor: Int) : FrameLayout(context) {
    private val backgroundPaint = Paint().apply { color = backgroundColor }
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    var target: Target? = null
        set(value) {
            field = value
            removeAllViews()
            value?.overlay?.let { addView(it, MATCH_PARENT, MATCH_PARENT) }
            invalidate()
        }

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        target?.let { it.shape.draw(canvas, it.anchor, holePaint) }
    }
}

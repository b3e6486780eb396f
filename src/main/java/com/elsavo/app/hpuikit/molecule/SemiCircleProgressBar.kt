package com.elsavo.app.hpuikit.molecule

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * A half-circle progress bar: the full upper half arc is drawn as the placeholder track with
 * [pathGradient], and the progress arc over it, from the left end, with [sweepGradient]. Widths are
 * in pixels; the progress is a percentage from 0 to 100.
 */
class SemiCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    /** Stroke width of the progress arc, in px. */
    var progressBarWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Stroke width of the placeholder track, in px. */
    var progressPlaceHolderWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Colours of the placeholder track, from its left end to its right end. */
    var pathGradient: IntArray = intArrayOf(Color.LTGRAY, Color.LTGRAY)
        set(value) {
            field = value
            invalidate()
        }

    /** Colours of the progress arc, from its left end to its right end. */
    var sweepGradient: IntArray = intArrayOf(Color.RED, Color.YELLOW, Color.GREEN)
        set(value) {
            field = value
            invalidate()
        }

    /** The percentage currently drawn (it moves towards the target while animating). */
    private var drawnPercent: Float = 0f

    private var animator: ValueAnimator? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val arcBounds = RectF()

    /** Sets the progress to [percent] (clamped to 0..100), animating from the one drawn now. */
    fun setPercentWithAnimation(percent: Int) {
        val target = percent.coerceIn(0, 100).toFloat()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(drawnPercent, target).apply {
            duration = ANIMATION_DURATION_MS
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                drawnPercent = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = maxOf(progressBarWidth, progressPlaceHolderWidth).toFloat()
        // The arc's circle is as wide as the view and its centre sits on the bottom edge, so the
        // upper half fills the view; the stroke is kept inside the bounds.
        val radius = minOf(width / 2f, height.toFloat()) - stroke / 2f
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = height - stroke / 2f
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)

        trackPaint.strokeWidth = progressPlaceHolderWidth.toFloat()
        trackPaint.shader = halfSweep(cx, cy, pathGradient)
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint)

        if (drawnPercent > 0f) {
            progressPaint.strokeWidth = progressBarWidth.toFloat()
            progressPaint.shader = halfSweep(cx, cy, sweepGradient)
            canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * drawnPercent / 100f, false, progressPaint)
        }
    }

    /**
     * A sweep gradient around (cx, cy) that spreads [colors] over the upper half only (from 180° to
     * 360°), so the first colour is at the left end of the arc and the last at the right end.
     */
    private fun halfSweep(cx: Float, cy: Float, colors: IntArray): SweepGradient {
        val used = if (colors.size >= 2) colors else intArrayOf(colors.firstOrNull() ?: Color.LTGRAY, colors.firstOrNull() ?: Color.LTGRAY)
        val count = used.size
        // Stops for the lower half repeat the end colours, so the gradient does not wrap around.
        val allColors = IntArray(count + 2)
        val positions = FloatArray(count + 2)
        allColors[0] = used.last()
        positions[0] = 0f
        for (i in 0 until count) {
            allColors[i + 1] = used[i]
            positions[i + 1] = 0.5f + 0.5f * i / (count - 1)
        }
        allColors[count + 1] = used.last()
        positions[count + 1] = 1f
        // Between 0 and 0.5 (the lower half) the colour runs from the last one round to the
        // first; only the upper half is drawn, so it is never seen.
        positions[1] = 0.5f
        return SweepGradient(cx, cy, allColors, positions)
    }

    companion object {
        private const val START_ANGLE = 180f
        private const val SWEEP_ANGLE = 180f
        private const val ANIMATION_DURATION_MS = 800L
    }
}

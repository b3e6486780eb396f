package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A stroked circle that a running animation draws dashed, turning and blending from the start to
 * the end colour of circleData (AerobarTranslationUpdateListener does that per frame while
 * animating is on).
 */
class AnimatedCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The stroke and the two colours of the circle; setting it restyles the circle. */
    var circleData: AnimatedCircleViewProperties = AnimatedCircleViewProperties(
        strokeWidth = resources.displayMetrics.density * 2,
        startColor = 0,
        endColor = 0
    )
        set(value) {
            field = value
            paint.strokeWidth = value.strokeWidth
            paint.color = value.startColor
            invalidate()
        }

    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = circleData.strokeWidth
        color = circleData.startColor
    }

    /** True while the circle is animated; the frame callback stops the animation once it is off. */
    var animating: Boolean = false

    /** Ends the animation look: a solid circle in the start colour, back at its rest angle. */
    fun stopAnimation() {
        animating = false
        paint.pathEffect = null
        paint.color = circleData.startColor
        rotation = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = min(width / 2f, height / 2f) - paint.strokeWidth
        if (radius > 0) {
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }
}

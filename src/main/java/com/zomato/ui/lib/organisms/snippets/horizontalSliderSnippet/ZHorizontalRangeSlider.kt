package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A one-thumb slider: a horizontal track between the paddings and a round indicator the user
 * drags along it. The value runs from [minValue] to [maxValue]; with [sliderDirection]
 * "right_to_left" the minimum sits at the right end. Every move reports the indicator's x (in
 * this view) to the position callback and the new value to [onSliderChangeListener].
 */
class ZHorizontalRangeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var indicatorPositionListener: ((Float) -> Unit)? = null

    var onSliderChangeListener: ((Int) -> Unit)? = null

    var minValue: Int = 0
        set(value) { field = value; invalidate() }

    var maxValue: Int = 100
        set(value) { field = value; invalidate() }

    var trackColor: Int = 0
        set(value) { field = value; invalidate() }

    var trackHeight: Float = 0f
        set(value) { field = value; invalidate() }

    var indicatorColor: Int = 0
        set(value) { field = value; invalidate() }

    var indicatorRadius: Float = 0f
        set(value) { field = value; invalidate() }

    var sliderDirection: String = "left_to_right"
        set(value) { field = value; invalidate() }

    var currentValue: Int = 0
        set(value) {
            field = value.coerceIn(minOf(minValue, maxValue), maxOf(minValue, maxValue))
            invalidate()
            post { indicatorPositionListener?.invoke(indicatorX()) }
        }

    fun setIndicatorPositionValue(listener: (Float) -> Unit) {
        indicatorPositionListener = listener
    }

    private val isRightToLeft: Boolean
        get() = sliderDirection == "right_to_left"

    private fun trackStart(): Float = paddingLeft.toFloat()

    private fun trackEnd(): Float = (width - paddingRight).toFloat()

    private fun indicatorX(): Float {
        val range = maxValue - minValue
        val fraction = if (range == 0) 0f else (currentValue - minValue).toFloat() / range
        val length = trackEnd() - trackStart()
        return if (isRightToLeft) trackEnd() - fraction * length else trackStart() + fraction * length
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        trackPaint.color = trackColor
        trackPaint.strokeWidth = trackHeight
        canvas.drawLine(trackStart(), centerY, trackEnd(), centerY, trackPaint)
        indicatorPaint.color = indicatorColor
        canvas.drawCircle(indicatorX(), centerY, indicatorRadius, indicatorPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val length = trackEnd() - trackStart()
                if (length <= 0f) return true
                val x = event.x.coerceIn(trackStart(), trackEnd())
                val fraction = if (isRightToLeft) (trackEnd() - x) / length else (x - trackStart()) / length
                val value = minValue + Math.round(fraction * (maxValue - minValue))
                if (value != currentValue) {
                    currentValue = value
                    onSliderChangeListener?.invoke(value)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}

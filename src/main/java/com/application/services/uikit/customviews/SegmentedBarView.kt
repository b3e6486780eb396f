package com.application.services.uikit.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal bar split into coloured segments. Each segment is a pair of its weight and its
 * colour; the widths share the bar in proportion to the weights, with a fixed spacing between
 * neighbours and rounded ends on every segment.
 */
class SegmentedBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val segmentRect = RectF()

    private var segments: List<Pair<Float, Int>> = emptyList()
    private var spacing: Int = 0
    private var cornerRadius: Int = 0

    fun setSegments(segments: List<Pair<Float, Int>>) {
        this.segments = segments
        invalidate()
    }

    /** Gap between two segments, in pixels. */
    fun setSpacing(spacing: Int) {
        this.spacing = spacing
        invalidate()
    }

    /** Corner radius of each segment, in pixels. */
    fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Segments without a positive weight take no room.
        val visible = segments.filter { it.first > 0f }
        if (visible.isEmpty()) return
        val totalWeight = visible.sumOf { it.first.toDouble() }.toFloat()
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val available = width - paddingLeft - paddingRight - spacing * (visible.size - 1)
        if (available <= 0 || bottom <= top) return
        val radius = cornerRadius.toFloat()
        var x = left
        for ((weight, color) in visible) {
            val segmentWidth = available * weight / totalWeight
            segmentRect.set(x, top, x + segmentWidth, bottom)
            paint.color = color
            canvas.drawRoundRect(segmentRect, radius, radius, paint)
            x += segmentWidth + spacing
        }
    }
}

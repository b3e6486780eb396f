package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R

/**
 * A thin rounded track under a horizontal list with a thumb that shows how far the list is
 * scrolled: [setProgress] 0 puts the thumb at the start, 1 at the end.
 */
open class HorizontalScrollIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sushi_grey_300)
    }

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.sushi_grey_500)
    }

    private val rect = RectF()

    /**
     * How far the list is scrolled, from 0 to 1.
     */
    var progress: Float = 0f
        private set

    /**
     * The share of the track the thumb covers.
     */
    var thumbWidthFraction: Float = DEFAULT_THUMB_WIDTH_FRACTION
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    /**
     * Moves the thumb to [progress] (clamped to 0..1).
     */
    fun setProgress(progress: Float) {
        val clamped = if (progress.isNaN()) 0f else progress.coerceIn(0f, 1f)
        if (clamped == this.progress) return
        this.progress = clamped
        invalidate()
    }

    /**
     * Moves the thumb to [percent] percent of the track (clamped to 0..100).
     */
    fun setProgress(percent: Int) = setProgress(percent / 100f)

    fun setTrackColor(color: Int) {
        trackPaint.color = color
        invalidate()
    }

    fun setThumbColor(color: Int) {
        thumbPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val trackWidth = (width - paddingLeft - paddingRight).toFloat()
        val trackHeight = (height - paddingTop - paddingBottom).toFloat()
        if (trackWidth <= 0f || trackHeight <= 0f) return
        val radius = trackHeight / 2
        rect.set(left, top, left + trackWidth, top + trackHeight)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val thumbWidth = trackWidth * thumbWidthFraction
        val thumbStart = left + (trackWidth - thumbWidth) * progress
        rect.set(thumbStart, top, thumbStart + thumbWidth, top + trackHeight)
        canvas.drawRoundRect(rect, radius, radius, thumbPaint)
    }

    companion object {
        private const val DEFAULT_THUMB_WIDTH_FRACTION = 0.4f
    }
}

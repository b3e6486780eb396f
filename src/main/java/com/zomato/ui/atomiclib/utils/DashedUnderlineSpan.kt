/*
 * Replaces a run of text with the same text drawn by hand, then draws a dashed line under it at
 * the baseline plus config.mOffsetY. The line's length is measured from the text on the first
 * draw, written back into the shared config, and reused on every later draw.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

class DashedUnderlineSpan(mSpan: String, val config: DashedUnderlineConfig): ReplacementSpan() {

    val paint: Paint = Paint()
    var measured: Boolean = false

    init {
        paint.color = config.color
        paint.style = Paint.Style.STROKE
        // Both the on-length and the off-length of each dash use dashGap, while config.dashLength
        // sets the total length of the line.
        paint.pathEffect = DashPathEffect(floatArrayOf(config.dashGap, config.dashGap), 0f)
        paint.strokeWidth = config.strokeWidth
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textPaint = config.textPaint ?: paint
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), textPaint)
        // Measured only once per span instance, so later draws reuse the first length; because the
        // config object itself is changed, other spans sharing that config see the new value too.
        if (!measured) {
            config.dashLength = textPaint.measureText(text?.subSequence(start, end)?.toString() ?: "")
            measured = true
        }
        val path = Path()
        path.moveTo(x , y  + config.mOffsetY)
        path.lineTo(x + config.dashLength, y + config.mOffsetY)
        canvas.drawPath(path, this.paint)
    }

    /**
     * Width comes from the paint passed in, not config.textPaint, and fm is not filled, so the
     * span does not alter line metrics.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }
}

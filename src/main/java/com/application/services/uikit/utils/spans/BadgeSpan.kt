/*
 * Draws a run of text inside a filled badge. getSize reserves the text width plus padding on each
 * side. draw first paints the background: a rounded rectangle with an optional outline when
 * cornerRadius is set, otherwise a circle. It then draws the text at the baseline, shifted right
 * by the padding. draw changes the color and style of the shared paint and leaves the text color
 * set on it.
 */
package com.application.services.uikit.utils.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

class BadgeSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val padding: Int = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
    private val cornerRadius: Float? = null,
    private val strokeColor: Int? = null
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // For example, a text width of 10 pixels and a padding of 2 give a width of 14.
        return (paint.measureText(text, start, end) + padding * 2).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = backgroundColor
        val textWidth = paint.measureText(text, start, end)
        // This is used only as the circle's diameter: the font height plus padding on both sides.
        val badgeHeight = padding * 2 + (paint.fontMetrics.descent - paint.fontMetrics.ascent)

        // The badge fills the full line height from top to bottom, whatever the padding.
        val rectF = RectF(x, top.toFloat(), x + textWidth + padding * 2, bottom.toFloat())

        if (cornerRadius != null) {
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

            if (strokeColor != null) {
                // The outline is drawn over the fill with the same rectangle and radius.
                paint.style = Paint.Style.STROKE
                paint.color = strokeColor
                paint.strokeWidth = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_pico)
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
            }
        } else {
            // The circle's center y is half the line height measured from top. With a
            // 10 pixel text width and 2 pixel padding, the center x is 7 pixels past x.
            canvas.drawCircle((textWidth + padding * 2) / 2 + x, (top + (bottom - top) / 2).toFloat(), badgeHeight / 2f, paint)
        }

        // This resets the style after the outline branch switched it to STROKE, so the text is
        // drawn solid.
        paint.style = Paint.Style.FILL
        paint.color = textColor

        if (text != null) {
            canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        }
    }
}

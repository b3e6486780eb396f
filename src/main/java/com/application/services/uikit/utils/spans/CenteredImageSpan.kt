/*
 * Draws a drawable centered on the text's vertical middle. getSize returns the drawable's right
 * bound as the width and sets the line metrics to the drawable's height around the font's center.
 * draw translates the canvas so the drawable's middle lines up with the middle of ascent to
 * descent.
 */
package com.application.services.uikit.utils.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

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
        // Save and restore keep the translation from affecting anything drawn later on this
        // canvas.
        canvas.save()
        val fontMetrics = paint.fontMetricsInt
        // For example, with y 100, ascent -20, descent 6 and a drawable 10 pixels high, the text
        // center is 100 + 6 - 13 = 93, so transY is 88.
        val transY =
            y + fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent) / 2 - (drawable.bounds.bottom - drawable.bounds.top) / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = drawable
        val rect = d.bounds

        // fm is null when only the width is wanted. The metrics are replaced rather than widened,
        // and integer halving drops odd pixels.
        if (fm != null) {
            val fontMetricsInt = paint.fontMetricsInt
            val fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = fontMetricsInt.ascent + fontHeight / 2

            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }

        return rect.right
    }

}

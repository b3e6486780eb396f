/*
 * Draws its run vertically centered in the line box rather than on the baseline; getSize reports
 * only the width and leaves fm untouched.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class VerticalCenterAlignTextSpan : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The baseline centers the font box: top 0, bottom 40, fm.top -30 and fm.bottom 10 give
        // (0+40+30-10)/2 = 30.
        canvas.drawText(
            text,
            start,
            end,
            x.toInt().toFloat(),
            ((bottom + top - paint.fontMetricsInt.top - paint.fontMetricsInt.bottom) / 2).toFloat(),
            paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return paint.measureText(text, start, end).toInt()
    }
}

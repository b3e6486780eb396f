package com.zomato.ui.atomiclib.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its range in [typeface] (the icon font, for icon codes), in [color] and at [textSize]
 * pixels. A null typeface keeps the text's own.
 */
class IconSpan(
    private val typeface: Typeface?,
    private val color: Int,
    private val textSize: Float
) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        apply(textPaint)
        textPaint.color = color
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        apply(textPaint)
    }

    private fun apply(textPaint: TextPaint) {
        typeface?.let { textPaint.typeface = it }
        textPaint.textSize = textSize
    }
}

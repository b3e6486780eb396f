/*
 * Sets the paint to textSize and moves the baseline by the change in ascent, scaled by 1 - ratio.
 */
package com.application.services.uikit.utils.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class ScaledBaselineSpan(
    private val textSize: Float,
    private val ratio: Float = 0.5f,
) : MetricAffectingSpan() {

    private fun applyScaling(paint: TextPaint?) {
        paint ?: return

        // The ascent must be read before the size changes, because the new size alters it.
        val origAsc = paint.ascent()
        paint.textSize = textSize
        val updAsc = paint.fontMetrics.ascent
        // For example, an ascent of -20 becoming -10 with a ratio of 0.5 gives -10 - (-5) = -5.
        paint.baselineShift += (origAsc - origAsc * ratio - (updAsc - ratio * updAsc)).toInt()
    }

    override fun updateDrawState(paint: TextPaint?) = applyScaling(paint)

    override fun updateMeasureState(textPaint: TextPaint) = applyScaling(textPaint)
}

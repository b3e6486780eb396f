/*
 * Sets a fixed letter spacing, in ems, for both measuring and drawing. It replaces any spacing
 * already on the paint.
 */
package com.application.services.uikit.utils.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(val letterSpacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.letterSpacing = letterSpacing
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }
}

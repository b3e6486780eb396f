/*
 * Shifts the baseline so that the text's vertical center matches the center this paint would have
 * at the sushi_textsize_300 size. Measuring and drawing apply the same shift, so the layout
 * matches what is drawn.
 */
package com.application.services.uikit.utils.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder

/**
 * A span that centers icon font text vertically.
 */
internal class IconFontCenterVerticalSpan : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        // Adding to the existing value keeps shifts set by other spans.
        textPaint.baselineShift += measureCenterOffset(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += measureCenterOffset(textPaint)
    }

    companion object {
        /**
         * This sets the text size temporarily to read the icon metrics and restores it before
         * returning. The difference of the two centers is truncated toward zero.
         */
        fun measureCenterOffset(paint: TextPaint): Int {
            val textSize = paint.textSize
            val textCenter = (paint.ascent() + paint.descent()) / 2

            paint.textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_300)
            val iconFontMetrics = paint.fontMetrics
            val iconFontCenter = (iconFontMetrics.ascent + iconFontMetrics.descent) / 2
            paint.textSize = textSize

            return (iconFontCenter - textCenter).toInt()
        }
    }
}

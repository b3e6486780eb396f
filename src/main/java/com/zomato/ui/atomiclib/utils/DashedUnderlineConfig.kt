/*
 * Holds the colour, stroke, gap, vertical offset and optional text paint for DashedUnderlineSpan;
 * the span overwrites dashLength on its first draw.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Paint
import androidx.annotation.ColorInt

data class DashedUnderlineConfig(
    @ColorInt val color: Int,
    var dashLength: Float,
    val mOffsetY: Float,
    val strokeWidth: Float,
    val dashGap: Float,
    val textPaint: Paint? = null
)

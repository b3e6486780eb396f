/*
 * Keeps its measured size square by giving the same EXACTLY spec to both dimensions.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

class SquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Despite the names, these hold the spec sizes, not the modes.
        val widthMode = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getSize(heightMeasureSpec)

        // When neither spec gives a size, children are measured normally and the smaller resulting
        // side becomes both sides.
        if (widthMode == 0 && heightMode == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            val minSize = min(
                measuredWidth,
                measuredHeight
            )
            setMeasuredDimension(minSize, minSize)
            return
        }

        // When both sizes are known, the smaller wins (300 by 500 gives 300); when one is zero,
        // the other wins (0 by 400 gives 400).
        val measureMode = when {
            widthMode != 0 && heightMode != 0 -> min(widthMode, heightMode)
            else -> max(widthMode, heightMode)
        }
        val measureSpec = MeasureSpec.makeMeasureSpec(measureMode, MeasureSpec.EXACTLY)

        super.onMeasure(measureSpec, measureSpec)
    }
}

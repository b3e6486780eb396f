/*
 * Measures the frame and its children normally, then replaces the height with the measured width.
 */
package com.application.services.uikit.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame layout whose height always matches its measured width.
 */
open class SquareFrameLayout(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The children were measured against the original height spec. A width of 300 still makes
        // the layout 300 by 300.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }
}

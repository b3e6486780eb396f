package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Rounds [view]'s solid background colour to [radius] px corners, with a [strokeWidth] px border
 * of the same colour (none for 0).
 */
fun applyRadiusAndStroke(radius: Float, strokeWidth: Int, view: View?) {
    view ?: return
    val color = (view.background as? ColorDrawable)?.color ?: Color.TRANSPARENT
    view.background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
        if (strokeWidth > 0) setStroke(strokeWidth, color)
    }
}

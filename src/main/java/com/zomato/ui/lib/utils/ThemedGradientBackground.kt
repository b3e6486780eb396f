package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Paints [view] with [gradient], its colours resolved in the view's theme, as a rectangle with
 * [cornerRadius] px corners and a [strokeWidth] px border in [strokeColor]. A gradient that
 * resolves to no drawable clears the background.
 */
fun setThemedGradientBackground(
    view: View?,
    gradient: GradientColorData,
    cornerRadius: Float,
    orientation: GradientDrawable.Orientation,
    strokeColor: Int,
    strokeWidth: Int
) {
    view ?: return
    view.background = gradient.createBackgroundDrawable(view.context, orientation)?.apply {
        this.cornerRadius = cornerRadius
        setStroke(strokeWidth, strokeColor)
    }
}

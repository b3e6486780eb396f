package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Gradient backgrounds built from plain colour ints.
 */
object GradientUtils {
    /**
     * [view]'s background becomes a gradient through [colors] in [orientation], its corners rounded
     * by [radius] px.
     */
    @JvmStatic
    fun applyGradient(
        view: View?,
        colors: IntArray,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        radius: Float = 0f,
    ) {
        view?.background = GradientDrawable(orientation, colors).apply { cornerRadius = radius }
    }
}

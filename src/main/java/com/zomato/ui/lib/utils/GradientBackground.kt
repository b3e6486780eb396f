package com.zomato.ui.lib.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Paints this view with a gradient of [colors] in [orientation], as a rectangle with
 * [cornerRadius] px corners and a [borderStrokeWidth] px border in [borderColor].
 */
fun View.setGradientBackground(
    colors: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    cornerRadius: Float = 0f,
    borderStrokeWidth: Int = 0,
    borderColor: Int = Color.TRANSPARENT,
) {
    background = GradientDrawable(orientation, colors).apply {
        this.cornerRadius = cornerRadius
        setStroke(borderStrokeWidth, borderColor)
    }
}

/**
 * Paints this view with [gradient], its colours resolved in the view's theme, drawn left to right
 * with per-corner [cornerRadii] (an x/y pair per corner) and a [borderWidth] px border in
 * [borderColor]. A null gradient, or one that resolves to no colours, clears the background.
 */
fun View.setGradientBackground(
    gradient: GradientColorData?,
    cornerRadii: FloatArray,
    borderColor: Int,
    borderWidth: Int,
) {
    background = gradient?.createBackgroundDrawable(context)?.apply {
        this.cornerRadii = cornerRadii
        setStroke(borderWidth, borderColor)
    }
}

/**
 * Paints [view] with [gradient] in [orientation], with per-corner [cornerRadii] and a
 * [borderWidth] px border in [borderColor]; a gradient that resolves to no colours clears the
 * background.
 */
fun setGradientBackground(
    view: View?,
    gradient: GradientColorData,
    cornerRadii: FloatArray,
    orientation: GradientDrawable.Orientation,
    borderColor: Int,
    borderWidth: Float,
) {
    view ?: return
    view.background = gradient.createBackgroundDrawable(view.context, orientation)?.apply {
        this.cornerRadii = cornerRadii
        setStroke(borderWidth.toInt(), borderColor)
    }
}

/**
 * As above with one [cornerRadius] px for all four corners (ImageTextSnippetType16View's top
 * title).
 */
fun setGradientBackground(
    view: View?,
    gradient: GradientColorData,
    cornerRadius: Float,
    orientation: GradientDrawable.Orientation,
    borderColor: Int,
    borderWidth: Float,
) = setGradientBackground(view, gradient, FloatArray(8) { cornerRadius }, orientation, borderColor, borderWidth)

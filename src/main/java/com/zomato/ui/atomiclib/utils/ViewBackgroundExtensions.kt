package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View

/**
 * The view's background: [bgColor] with corners of [cornerRadius] px and a [strokeWidth] px border
 * in [strokeColor]; a [backgroundImage], when given, is drawn over that shape.
 */
fun View.setViewBackground(
    bgColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    backgroundImage: Drawable? = null
) {
    val shape = GradientDrawable().apply {
        setColor(bgColor)
        this.cornerRadius = cornerRadius
        setStroke(strokeWidth, strokeColor)
    }
    background = if (backgroundImage != null) LayerDrawable(arrayOf(shape, backgroundImage)) else shape
}

/** [toPixels] (dp to whole pixels) under the name the upload widget uses. */
fun Float.toIntPixels(): Int = toPixels()

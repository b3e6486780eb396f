package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Fills this view with the colour resource [colorRes], its corners rounded by [radius] px.
 */
fun View.applyColorWithRadius(@ColorRes colorRes: Int, radius: Float) {
    background = GradientDrawable().apply {
        cornerRadius = radius
        setColor(ContextCompat.getColor(context, colorRes))
    }
}

/**
 * Paints [gradient] along [orientation] as this view's background, corners rounded by [radius] px,
 * inside a [strokeWidth] px border of [strokeColor]; a gradient of one colour fills plainly.
 */
fun View.applyGradientBackground(
    gradient: GradientColorData,
    radius: Float,
    orientation: GradientDrawable.Orientation,
    strokeColor: Int,
    strokeWidth: Int
) {
    val colors = gradient.colors?.mapNotNull { ViewUtils2.resolveColorData(context, it) }.orEmpty()
    background = GradientDrawable().apply {
        this.orientation = orientation
        if (colors.size > 1) this.colors = colors.toIntArray() else colors.firstOrNull()?.let { setColor(it) }
        cornerRadius = radius
        setStroke(strokeWidth, strokeColor)
    }
}

package com.application.services.uikit.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

/**
 * Gives the view a rounded background of [color] with corners of [cornerRadius] and a
 * [strokeWidth] wide border of [strokeColor] (both sizes dimension resources).
 */
fun View.applyRoundedBackground(
    @ColorInt color: Int,
    @DimenRes cornerRadius: Int,
    @ColorInt strokeColor: Int,
    @DimenRes strokeWidth: Int
) {
    background = GradientDrawable().apply {
        setColor(color)
        this.cornerRadius = resources.getDimension(cornerRadius)
        setStroke(resources.getDimensionPixelSize(strokeWidth), strokeColor)
    }
}

package com.application.services.uikit.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * Gives the view a rounded rectangle background of normalColor with the given corner radius (px).
 * The border is drawn only when both its width (px) and its colour are given.
 */
fun View?.setCornerRadiusBackground(
    @ColorInt normalColor: Int,
    cornerRadius: Number = 0f,
    strokeWidth: Number? = null,
    @ColorInt strokeColor: Int? = null
) {
    val view = this ?: return
    view.background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(normalColor)
        this.cornerRadius = cornerRadius.toFloat()
        if (strokeWidth != null && strokeColor != null) {
            setStroke(strokeWidth.toInt(), strokeColor)
        }
    }
}

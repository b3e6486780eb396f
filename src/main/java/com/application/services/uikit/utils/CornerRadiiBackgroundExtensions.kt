package com.application.services.uikit.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * Gives the view a background of fillColor whose four corners have their own radii (px, the eight
 * values GradientDrawable takes: top-left, top-right, bottom-right, bottom-left, each x then y).
 * The border is drawn only when both its width (px) and its colour are given.
 */
fun View?.setCornerRadiiBackground(
    @ColorInt fillColor: Int,
    cornerRadii: FloatArray,
    strokeWidth: Int? = null,
    @ColorInt strokeColor: Int? = null
) {
    val view = this ?: return
    view.background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(fillColor)
        this.cornerRadii = cornerRadii
        if (strokeWidth != null && strokeColor != null) {
            setStroke(strokeWidth, strokeColor)
        }
    }
}

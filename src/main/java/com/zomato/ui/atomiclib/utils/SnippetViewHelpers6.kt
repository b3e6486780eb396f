package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.image.ImageShape
import com.zomato.ui.atomiclib.init.AtomicLibUtils

/**
 * Clips this view to an outline rounded by the [cornerRadius] dimension.
 */
fun View.cornerRadiusWithBorder(@DimenRes cornerRadius: Int) =
    ViewUtils2.setCornerRadius(this, resources.getDimension(cornerRadius))

/**
 * Gives this view's shadow (at its current elevation) [fallbackColor] as the ambient and
 * [fallbackShadowColor] as the spot colour.
 */
fun View.borderStrokeShadowColorsFallbackColors(@ColorInt fallbackColor: Int, @ColorInt fallbackShadowColor: Int) =
    ViewUtils2.setViewElevation(this, elevation, fallbackColor, fallbackShadowColor)

/**
 * A click on this button sends a tap for the button data [dataRef] gives at that moment, then
 * passes its click action to [interaction].
 */
fun ZButton.setTracker(dataRef: () -> ButtonData?, interaction: (ActionItemData?) -> Unit) {
    setOnClickListener {
        val data = dataRef()
        AtomicLibUtils.providers?.trackingProvider?.trackTap(data)
        interaction(data?.clickAction)
    }
}

/**
 * Insets this view's content by its stroke on each side (px), so the content sits inside the
 * border; nothing for a null view.
 */
fun View?.stroke(start: Number, top: Number, end: Number, bottom: Number) {
    this?.setPaddingRelative(start.toInt(), top.toInt(), end.toInt(), bottom.toInt())
}

/**
 * [view]'s background with per-corner [cornerRadii] (8 values, px) and a [defaultStrokeWidth] px
 * stroke of [strokeColor]: the [gradientColorData] when it has colours, else the solid [bgColor]
 * (transparent when it does not resolve). [defaultCornerRadius] is the radius the corners fall
 * back to, already folded into [cornerRadii] by the caller.
 */
fun applyBackgroundDrawable(
    view: View,
    bgColor: ColorData?,
    gradientColorData: GradientColorData?,
    @Suppress("UNUSED_PARAMETER") defaultCornerRadius: Float,
    defaultStrokeWidth: Int,
    @ColorInt strokeColor: Int,
    cornerRadii: FloatArray,
) {
    if (gradientColorData != null && !gradientColorData.colors.isNullOrEmpty()) {
        ViewUtils2.setGradientBackgroundWithStroke(
            view, gradientColorData, cornerRadii,
            ViewUtils2.getGradientOrientation(gradientColorData) ?: GradientDrawable.Orientation.LEFT_RIGHT,
            strokeColor, defaultStrokeWidth
        )
    } else {
        val color = ViewUtils2.resolveColorData(view.context, bgColor) ?: android.graphics.Color.TRANSPARENT
        ViewUtils2.setCornerRadiiBackground(view, color, cornerRadii, strokeColor, defaultStrokeWidth)
    }
}

/**
 * Rounds [imageView] by [imageData]'s shape: [circleRadius] for a circle, else [cornerRadius] (the
 * data's, px) or [defaultRadius] when the data gives none; [inset] px of padding keeps the image
 * inside its frame.
 */
fun applyImageShape(
    imageData: ImageData2?,
    imageView: ZRoundedImageView,
    cornerRadius: Float,
    defaultRadius: Float,
    circleRadius: Float,
    inset: Float,
) {
    imageView.setCornerRadius(
        when {
            imageData?.type == ImageShape.CIRCLE -> circleRadius
            cornerRadius > 0f -> cornerRadius
            else -> defaultRadius
        }
    )
    val padding = inset.toInt()
    imageView.setPadding(padding, padding, padding, padding)
}

/**
 * This image's placeholder background and corner radius from [imageData]
 * ([ViewUtils2.setImageStyle]; [placeholderColor] when the data has no placeholder colour).
 */
fun ZRoundedImageView.setValuesFromImageData(imageData: ImageData2?, placeholderColor: ColorData?) =
    ViewUtils2.setImageStyle(this, imageData, placeholderColor)

package com.zomato.ui.lib.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * [gradient] (in its own orientation, else left to right) as this view's background, its corners
 * rounded by [radius] px; a gradient without colours clears the background.
 */
fun View.setGradientBackgroundRadius(gradient: GradientColorData, radius: Float) {
    val orientation = ViewUtils2.findOrientation(gradient) ?: GradientDrawable.Orientation.LEFT_RIGHT
    background = GradientColorData.createBackgroundDrawable(gradient, context, orientation)
        ?.apply { cornerRadius = radius }
}

/**
 * Same as [setGradientBackgroundRadius].
 */
fun View.setGradientWithRadius(gradient: GradientColorData, radius: Float) = setGradientBackgroundRadius(gradient, radius)

/**
 * [gradient] as this view's background with per-corner [radii] (8 values) and a [strokeWidth] px
 * border of [strokeColor].
 */
fun View.setStrokedGradientBackground(gradient: GradientColorData, radii: FloatArray, strokeColor: Int, strokeWidth: Int) =
    ViewUtils2.setGradientBackgroundWithStroke(
        this, gradient, radii,
        ViewUtils2.findOrientation(gradient) ?: GradientDrawable.Orientation.LEFT_RIGHT,
        strokeColor, strokeWidth
    )

/**
 * Makes [view] [height] px high.
 */
fun setDummySpaceHeight(height: Int, view: View?) {
    val params = view?.layoutParams ?: return
    params.height = height
    view.layoutParams = params
}

/**
 * Sizes [imageView] by [imageData]'s aspect ratio (else [fallbackAspectRatio]) and [dimenRes], then
 * loads the image.
 */
fun bindRoundedImage(imageView: ImageView?, imageData: ImageData2?, fallbackAspectRatio: Float, @DimenRes dimenRes: Int) =
    ViewUtils2.loadImageWithAspectRatio(imageView, imageData, fallbackAspectRatio, dimenRes)

/**
 * A transparent background on this view rounded by [radius] px with a [width] px border of [color].
 */
fun View.setBorder(radius: Float, color: Int, width: Int) =
    ViewUtils2.setSolidBackground(this, android.graphics.Color.TRANSPARENT, radius, color, width)

package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.uitracking.UiTrackingData

/**
 * [gradient] in [orientation] as this view's background, its corners rounded by the dimension
 * [cornerRadiusRes]; a gradient without colours clears the background.
 */
fun View.applyGradient(gradient: GradientColorData?, orientation: GradientDrawable.Orientation, cornerRadiusRes: Int) {
    background = gradient?.createBackgroundDrawable(context, orientation)?.apply {
        cornerRadius = context.resources.getDimension(cornerRadiusRes)
    }
}

/**
 * Shows [view] when [imageData] has an image URL; otherwise gives it [emptyVisibility] (GONE when null).
 */
fun bindTextOrHide(view: View?, imageData: ImageData2?, emptyVisibility: Int?) {
    view?.visibility = if (imageData?.url.isNullOrBlank()) emptyVisibility ?: View.GONE else View.VISIBLE
}

/**
 * The text view type whose size step (the units digit) matches [icon]'s font size ("100" to "900");
 * 24 (size 400) when the icon gives none.
 */
fun iconSizeCategory(icon: IconData?): Int =
    icon?.fontSize?.toIntOrNull()?.let { 20 + (it / 100) % 10 } ?: 24

/**
 * A click listener that runs [onClick] and tracks the tap with the data [trackingData] gives at tap time.
 */
fun View.setClickListeners(trackingData: () -> UiTrackingData?, onClick: () -> Unit) {
    ViewUtils2.setLazyTrackedClickListener(this, trackingData, View.OnClickListener { onClick() })
}

/**
 * [text] with its markdown applied, as ZTextView shows server text.
 */
fun formatText(text: String): CharSequence = ViewUtils2.getFormattedText(null, text)

/**
 * A background of [bgColor] with a [strokeWidth] px border of [strokeColor] and square corners.
 */
fun View.setBorder(strokeWidth: Float, strokeColor: Int, bgColor: Int) {
    ViewUtils2.setBackgroundWithStroke(this, bgColor, strokeColor, strokeWidth.toInt())
}

/**
 * Strokes [view]'s outline on [canvas] in [borders]' colours, [strokeWidth] px wide and rounded by
 * [radii], as ViewUtils2.drawBorderGradient draws a border; the gradient it returns is passed back
 * as [cachedGradient] on the next draw.
 */
fun drawGradientBorder(
    view: View,
    canvas: Canvas,
    borders: GradientColorData,
    paint: Paint,
    path: Path,
    bounds: Rect,
    cachedGradient: LinearGradient?,
    strokeWidth: Int,
    radii: FloatArray,
): LinearGradient? = ViewUtils2.drawBorderGradient(view, canvas, borders, paint, path, bounds, cachedGradient, strokeWidth, radii)

/**
 * A pill-shaped button background: [bgColor] with a hairline border of [strokeColor].
 */
fun View.setRoundRectButton(bgColor: Int, strokeColor: Int) {
    ViewUtils2.setRoundedRectBackground(
        this,
        bgColor,
        resources.getDimension(R.dimen.sushi_corner_radius_large),
        strokeColor,
        resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
    )
}

/**
 * A background of [bgColor] rounded by [cornerRadius] px with a [strokeWidth] px border of
 * [borderColor] (a hairline when null); colours that do not resolve are transparent.
 */
fun View.setRoundedColorBackground(bgColor: ColorData?, borderColor: ColorData?, cornerRadius: Float, strokeWidth: Int?) {
    ViewUtils2.setRoundedRectBackground(
        this,
        resolveColor(context, bgColor) ?: Color.TRANSPARENT,
        cornerRadius,
        resolveColor(context, borderColor) ?: Color.TRANSPARENT,
        strokeWidth ?: resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
    )
}

/**
 * Shows a placeholder of [color] in [view] until its image loads.
 */
fun setPlaceholder(view: android.widget.ImageView, color: ColorData?) {
    view.setImageDrawable(ViewUtils2.createPlaceholderDrawable(color, view, false))
}

/**
 * Loads [imageData] into [view] at [aspectRatio], telling [loadingListener] how it went (as
 * ViewUtils2.loadImage).
 */
fun loadImage(
    view: android.widget.ImageView?,
    imageData: ImageData2?,
    aspectRatio: Float?,
    loadingListener: com.zomato.zimageloader.ZImageLoader.ImageLoadingListener?,
) = ViewUtils2.loadImage(view, imageData, aspectRatio, loadingListener)

/**
 * A round backdrop of [color] behind [view] (an icon button), with an optional [strokeWidth] px
 * border of [strokeColor] (as ViewUtils2.setOvalBackground).
 */
fun setRoundedBackground(view: View?, color: Int, strokeColor: Int?, strokeWidth: Int?) =
    ViewUtils2.setOvalBackground(view, color, strokeColor, strokeWidth)

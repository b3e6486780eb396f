package com.elsavo.app.v2.productdetails

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.hpuikit.utilities.setLinkText

/*
 * The product page binds its tags, offers and CTAs in the forms below: corner radii by corner
 * (top left, top end, bottom start, bottom end), a gradient as a list of colours, and a second
 * image shown at the end of the text. Each hands over to the view's own setters.
 */

/**
 * [HPIconTextView.setData] in the product page's tag form. A gradient of two colours or more
 * replaces the flat [bgColor] as the background; [imagePath2] is the image at the end of the text.
 * With [useIconDimensions] the images take [iconWidth] x [iconHeight] (px).
 */
fun HPIconTextView.setData(
    text: CharSequence?,
    gradient: List<String>? = null,
    radiusTopLeft: Float = 0f,
    radiusTopEnd: Float = 0f,
    radiusBottomStart: Float = 0f,
    radiusBottomEnd: Float = 0f,
    textColor: String? = null,
    bgColor: String? = null,
    borderColor: String? = null,
    borderWidth: Int? = null,
    isVisible: Boolean? = null,
    imagePath: String? = null,
    imagePath2: String? = null,
    iconWidth: Number? = null,
    iconHeight: Number? = null,
    useIconDimensions: Boolean = false,
) {
    val density = resources.displayMetrics.density
    setData(
        text,
        textColor = textColor,
        bgColor = bgColor,
        borderColor = borderColor,
        borderWidth = borderWidth,
        topLeftRadius = radiusTopLeft * density,
        topRightRadius = radiusTopEnd * density,
        bottomRightRadius = radiusBottomEnd * density,
        bottomLeftRadius = radiusBottomStart * density,
        imagePath = imagePath,
        rightImage = imagePath2,
        iconWidth = if (useIconDimensions) iconWidth?.toInt() else null,
        iconHeight = if (useIconDimensions) iconHeight?.toInt() else null,
        isVisible = isVisible,
    )
    if (isVisible != false && gradient != null && gradient.size >= 2) {
        setGradientBackground(
            gradient = gradient,
            topLeftRadius = radiusTopLeft * density,
            topRightRadius = radiusTopEnd * density,
            bottomLeftRadius = radiusBottomStart * density,
            bottomRightRadius = radiusBottomEnd * density,
            strokeColor = borderColor,
            strokeWidth = borderColor?.let { ((borderWidth ?: 1) * density).toInt() },
        )
    }
}

/** The view's background in [color] (hex), each corner rounded by its own radius (px). */
fun View.setGradientBackground(
    color: String?,
    cornerRadiusTopLeft: Float = 0f,
    cornerRadiusTopRight: Float = 0f,
    cornerRadiusBottomLeft: Float = 0f,
    cornerRadiusBottomRight: Float = 0f,
) = setGradientBackground(
    color = color,
    gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius = cornerRadiusTopLeft,
    topRightRadius = cornerRadiusTopRight,
    bottomLeftRadius = cornerRadiusBottomLeft,
    bottomRightRadius = cornerRadiusBottomRight,
)

/** Makes [text], within the view's current text, a link in [color] that runs [clickableAction]. */
fun HPIconTextView.setLinkText(text: String, color: Int, clickableAction: () -> Unit) =
    setLinkText(linkText = text, linkColor = color, onClick = clickableAction)

@file:JvmName("BgConfigDataCopy")

package com.application.services.uikit.utils

import android.graphics.Color

/**
 * A copy of this config (defaults when null) with the given values replaced; a value not passed
 * keeps the config's own. The snippet curators name the fields in the server's words: the border is
 * the stroke (colour, width as a dimen resource id), bg the fill, the corner radius lists are the
 * eight corner radii, and the offset rect, margins or padding list are the insets (px). With
 * [showBorder] false no stroke is drawn, with [shouldFillColor] false no fill.
 */
fun BgConfigData?.copyWith(
    borderColor: Int? = null,
    bgColor: Int? = null,
    borderWidth: Int? = null,
    cornerRadius: Int? = null,
    cornerRadii: List<Float>? = this?.cornerRadii,
    borderCircularRadius: List<Float>? = null,
    borderOffsetRect: List<Int>? = null,
    margins: List<Int>? = null,
    padding: List<Int>? = null,
    showBorder: Boolean = true,
    shouldFillColor: Boolean = true,
): BgConfigData {
    val base = this ?: BgConfigData()
    return base.copy(
        strokeColor = if (showBorder) borderColor ?: base.strokeColor else Color.TRANSPARENT,
        bckColor = if (shouldFillColor) bgColor ?: base.bckColor else Color.TRANSPARENT,
        strokeWidth = borderWidth ?: base.strokeWidth,
        cornerRadius = cornerRadius ?: base.cornerRadius,
        cornerRadii = borderCircularRadius ?: cornerRadii,
        insets = borderOffsetRect ?: margins ?: padding ?: base.insets
    )
}

/** The same as [bgConfigData].copyWith(...), in the static form. */
fun BgConfigData.Companion.copyWith(
    bgConfigData: BgConfigData?,
    borderColor: Int? = null,
    bgColor: Int? = null,
    borderWidth: Int? = null,
    cornerRadius: Int? = null,
    cornerRadii: List<Float>? = bgConfigData?.cornerRadii,
    borderCircularRadius: List<Float>? = null,
    borderOffsetRect: List<Int>? = null,
    margins: List<Int>? = null,
    padding: List<Int>? = null,
    showBorder: Boolean = true,
    shouldFillColor: Boolean = true,
): BgConfigData = bgConfigData.copyWith(
    borderColor, bgColor, borderWidth, cornerRadius, cornerRadii, borderCircularRadius, borderOffsetRect,
    margins, padding, showBorder, shouldFillColor
)

/**
 * A copy of this config (defaults when null) with the top and bottom insets replaced: [topPadding]
 * and [bottomPadding] are dimension resources, null clearing that side (0).
 */
fun BgConfigData?.copyWith(topPadding: Int?, bottomPadding: Int?): BgConfigData {
    val base = this ?: BgConfigData()
    val res = AppContextHolder.mContext.resources
    return base.copy(
        insets = listOf(
            base.insets.getOrElse(0) { 0 },
            topPadding?.let { res.getDimensionPixelSize(it) } ?: 0,
            base.insets.getOrElse(2) { 0 },
            bottomPadding?.let { res.getDimensionPixelSize(it) } ?: 0,
        )
    )
}

/**
 * A copy of this config with the end inset replaced by [paddingEndRes] (a dimen id, null clearing
 * it) and the corner radii by [cornerRadii].
 */
fun BgConfigData.copy(paddingEndRes: Int?, cornerRadii: List<Float>?): BgConfigData {
    val res = AppContextHolder.mContext.resources
    return copy(
        cornerRadii = cornerRadii,
        insets = listOf(
            insets.getOrElse(0) { 0 },
            insets.getOrElse(1) { 0 },
            paddingEndRes?.let { res.getDimensionPixelSize(it) } ?: 0,
            insets.getOrElse(3) { 0 },
        )
    )
}

/**
 * A copy of this config with the bottom-right corner radius set to [bottomRightRadiusResId] (a
 * dimen id); the other corners keep their radii (the corner radius, when no list is set).
 */
fun BgConfigData.copy(bottomRightRadiusResId: Int): BgConfigData {
    val res = AppContextHolder.mContext.resources
    val radius = cornerRadius?.let { res.getDimension(it) } ?: 0f
    val radii = cornerRadii?.takeIf { it.size == 8 }?.toMutableList() ?: MutableList(8) { radius }
    val bottomRight = res.getDimension(bottomRightRadiusResId)
    radii[4] = bottomRight
    radii[5] = bottomRight
    return copy(cornerRadii = radii)
}

package com.application.services.uikit.utils

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

/**
 * applyBackgroundConfig(backgroundColor, cornerRadiusResId, strokeColor, strokeWidthResId) in the
 * form the stats cards call it: [cornerBitmask] is the call's defaults mask (112: the radii list,
 * elevation and insets take their defaults), so only the four values given are applied.
 */
fun View?.applyBackgroundConfig(
    backgroundColor: Int?,
    @DimenRes cornerRadius: Int,
    @ColorInt strokeColor: Int,
    @DimenRes strokeWidth: Int,
    cornerBitmask: Int
) = applyBackgroundConfig(
    backgroundColor = backgroundColor,
    cornerRadiusResId = cornerRadius,
    strokeColor = strokeColor,
    strokeWidthResId = strokeWidth
)

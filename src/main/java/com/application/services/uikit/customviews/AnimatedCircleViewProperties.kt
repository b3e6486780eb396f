/*
 * Bundles a circle's stroke width with its start and end colours.
 */
package com.application.services.uikit.customviews

import androidx.annotation.ColorInt

data class AnimatedCircleViewProperties(
    val strokeWidth: Float,
    @ColorInt val startColor: Int,
    @ColorInt val endColor: Int
)

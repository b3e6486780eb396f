/*
 * Holds four corner radii, listed clockwise starting from the top-left corner.
 */
package com.application.services.uikit.customviews.rounded

data class CornersHolder(
    val topLeftCornerRadius: Float,
    val topRightCornerRadius: Float,
    val bottomRightCornerRadius: Float,
    val bottomLeftCornerRadius: Float
)

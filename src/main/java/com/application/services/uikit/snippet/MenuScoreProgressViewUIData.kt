/*
 * Groups optional dimensions, stroke width and text sizes for a menu score progress view; each is
 * nullable and defaults to null.
 */
package com.application.services.uikit.snippet

data class MenuScoreProgressViewUIData(
    val width: Int? = null,
    val height: Int? = null,
    val progressTitleTextSize: Float? = null,
    val strokeWidth: Float? = null,
    val progressTextSize: Float? = null,
    val maxScoreTextSize: Float? = null
)

/*
 * Pairs a start and end index with an optional colour int.
 */
package com.application.services.uikit.customviews

import androidx.annotation.ColorInt

data class ColorRangeData(val start: Int, val end: Int, @ColorInt val color: Int?)

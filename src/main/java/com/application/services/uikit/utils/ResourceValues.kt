package com.application.services.uikit.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

// Values of the app's resources (through AppContextHolder), for the screens that import them as functions.

fun getColorRes(@ColorRes id: Int): Int = AppContextHolder.getColorRes(id)

fun getDimen(@DimenRes id: Int): Float = AppContextHolder.getDimen(id)

fun getDimenInt(@DimenRes id: Int): Int = AppContextHolder.getDimensionPixelSize(id)

/** The dimension in pixels, as a float. */
fun getFloatDimen(@DimenRes id: Int): Float = AppContextHolder.getDimen(id)

/** The dimension in whole pixels (rounded, at least one pixel when non-zero). */
fun getPixelDimen(@DimenRes id: Int): Int = AppContextHolder.getDimensionPixelSize(id)

/** The dimension in whole pixels, as text sizes and spans take it. */
fun getPixelSize(@DimenRes id: Int): Int = AppContextHolder.getDimensionPixelSize(id)

/** An opacity fraction (0 to 1) as an alpha value (0 to 255). */
fun getAlpha(fraction: Float): Int = (fraction.coerceIn(0f, 1f) * 255).toInt()

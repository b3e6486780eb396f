package com.application.services.uikit.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

// Values of the app's resources (through AppContextHolder), for the screens that import them as functions.

fun getColorRes(@ColorRes id: Int): Int = AppContextHolder.getColorRes(id)

fun getDimen(@DimenRes id: Int): Float = AppContextHolder.getDimen(id)

fun getDimenInt(@DimenRes id: Int): Int = AppContextHolder.getDimensionPixelSize(id)

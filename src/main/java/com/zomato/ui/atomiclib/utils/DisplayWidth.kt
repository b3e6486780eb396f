package com.zomato.ui.atomiclib.utils

import android.content.Context

/**
 * The width of the display in pixels, as the context's resources report it.
 */
val Context.displayWidth: Int
    get() = resources.displayMetrics.widthPixels

package com.zomato.ui.atomiclib.utils

/**
 * This size in dp as view pixels, for layout params.
 */
val Int.viewDimensions: Int
    get() = ViewUtils2.dpIntToPixels(this)

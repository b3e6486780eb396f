package com.zomato.ui.atomiclib.utils

import android.view.View

/**
 * Sets the padding sides given, in pixels, relative to the layout direction; a side left null
 * keeps its current padding.
 */
fun View.setPadding(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    setPaddingRelative(
        start ?: paddingStart,
        top ?: paddingTop,
        end ?: paddingEnd,
        bottom ?: paddingBottom
    )
}

package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A row view that shifts its content with the list's horizontal scroll; the offset is the row's
 * distance from the scroll position in row widths.
 */
interface ParallaxView {
    fun setParallaxOffset(offset: Float)
}

package com.zomato.ui.atomiclib.utils

import android.content.Context

/**
 * The width of the display in pixels, as the context's resources report it.
 */
val Context.displayWidth: Int
    get() = resources.displayMetrics.widthPixels

/**
 * The width in pixels of one card of a horizontal carousel that shows [visibleCards] cards across
 * the display (a fraction, such as 3.5, leaves part of the next card in view), with
 * [cardSpacingDp] dp taken off the display width for each whole card shown.
 */
fun Context.getCarouselItemWidth(cardSpacingDp: Int, visibleCards: Float): Int {
    val cards = if (visibleCards > 0f) visibleCards else 1f
    val spacing = cardSpacingDp.dpToPx() * cards.toInt()
    return ((displayWidth - spacing) / cards).toInt()
}

/*
 * Declares the calls that expand, collapse and query an aerobar, including an animated expand with
 * optional duration, list positioning and click tracking.
 */
package com.zomato.android.zcommons.aerobar

interface AerobarActions {

    fun setExpanded(expanded: Boolean)

    fun collapse()

    fun isExpanded(): Boolean

    fun setExpandedWithAnimation(
        isExpanded: Boolean,
        isAnimationNeeded: Boolean,
        duration: Long? = null,
        moveToTopOfList: Boolean = true,
        shouldTrackClick: Boolean? = null
    )
}

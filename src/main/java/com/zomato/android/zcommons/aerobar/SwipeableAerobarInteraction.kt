/*
 * Extends AeroBarInteraction with queries for whether right and left swipes are enabled.
 */
package com.zomato.android.zcommons.aerobar

interface SwipeableAerobarInteraction: AeroBarInteraction {
    fun isRightEnabled(): Boolean
    fun isLeftEnabled(): Boolean
}

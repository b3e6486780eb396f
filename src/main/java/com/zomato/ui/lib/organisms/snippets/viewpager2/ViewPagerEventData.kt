package com.zomato.ui.lib.organisms.snippets.viewpager2

/**
 * The direction of a swipe on a pager, reported with its scroll tracking.
 */
enum class ViewPagerEventData {
    UP,
    DOWN,
    LEFT,
    RIGHT;

    companion object {
        /**
         * Whether [angle] (degrees) lies in [start, end).
         */
        fun isAngleInRange(angle: Double, start: Float, end: Float): Boolean {
            return angle >= start && angle < end
        }
    }
}

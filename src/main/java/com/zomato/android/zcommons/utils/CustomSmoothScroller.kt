package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class CustomSmoothScroller(
    private val offsetPx: Int,
    private val durationMs: Int?,
    context: Context,
) : LinearSmoothScroller(context) {
    /**
     * offsetPx is added to the distance the base scroller computes, so the target settles offsetPx
     * pixels from its snap position.
     */
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        return super.calculateDyToMakeVisible(view, snapPreference) + offsetPx
    }

    /**
     * A null duration falls back to 100 ms, whatever the scroll distance dx is.
     */
    override fun calculateTimeForScrolling(dx: Int): Int {
        // Define the duration of the scroll in milliseconds.
        // Adjust this value to control the speed of the scroll.
        return durationMs ?: 100
    }

    /**
     * Targets always snap to the start edge, so the offset in j is measured from the start.
     */
    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }
}

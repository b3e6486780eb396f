package com.zomato.android.zcommons.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A smooth scroller whose speed is given in milliseconds per inch (null keeps the default speed),
 * and that lines the target up by snapPreference (one of LinearSmoothScroller's SNAP_TO_*;
 * null keeps the default alignment).
 */
class SpeedControlledSmoothScroller(
    private val millisPerInch: Float?,
    private val snapPreference: Int?,
    context: Context?
) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return millisPerInch?.let { it / displayMetrics.densityDpi } ?: super.calculateSpeedPerPixel(displayMetrics)
    }

    override fun getVerticalSnapPreference(): Int = snapPreference ?: super.getVerticalSnapPreference()

    override fun getHorizontalSnapPreference(): Int = snapPreference ?: super.getHorizontalSnapPreference()
}

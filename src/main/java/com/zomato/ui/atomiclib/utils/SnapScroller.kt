/*
 * Smooth scroller that aligns the target item with the list's start, offset by the micro spacing,
 * at a speed from an optional millis-per-inch.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils

class SnapScroller(private val millisPerInch: Float?, context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    // Adds a micro spacing to the distance computed by the base scroller
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int =
        super.calculateDyToMakeVisible(
            view,
            snapPreference
        ) + AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_micro)

    /**
     * Milliseconds per pixel: a null millisPerInch uses 50, so at 420 dpi a pixel takes 50 / 420 ≈
     * 0.12 ms and 1000 pixels about 120 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        (millisPerInch ?: DEFAULT_MILLIS_PER_INCH) / displayMetrics.densityDpi

    companion object {
        private const val DEFAULT_MILLIS_PER_INCH = 50f
    }
}

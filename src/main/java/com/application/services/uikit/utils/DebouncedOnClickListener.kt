/*
 * Drops repeated clicks on the same view that come within a minimum interval and passes the rest
 * to onDebouncedClick. Timestamps are kept per view in a weak map, so tracked views can still be
 * collected.
 */
package com.application.services.uikit.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

abstract class DebouncedOnClickListener(minimumIntervalMsec: Long =
    DEFAULT_CONSTRUCTOR_INTERVAL_MSEC) : View.OnClickListener {

    /**
     * An interval of zero or less falls back to 100 ms.
     */
    private val minimumIntervalMsec =
        if (minimumIntervalMsec <= 0) DEFAULT_INTERVAL_MSEC else minimumIntervalMsec
    private val clickTimestamps = WeakHashMap<View, Long?>()

    final override fun onClick(clickedView: View) {
        val previousClickTimestamp = clickTimestamps[clickedView]
        val currentTimestamp = SystemClock.uptimeMillis()

        // The time is stored even for dropped clicks. With a 300 ms interval, tapping every 200 ms
        // passes only the first click.
        clickTimestamps[clickedView] = currentTimestamp

        if (previousClickTimestamp == null ||
            Math.abs(currentTimestamp - previousClickTimestamp.toLong()) > minimumIntervalMsec) {
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(clickedView: View)

    companion object {
        const val DEFAULT_INTERVAL_MSEC = 100L
        const val DEFAULT_CONSTRUCTOR_INTERVAL_MSEC = 300L
    }
}

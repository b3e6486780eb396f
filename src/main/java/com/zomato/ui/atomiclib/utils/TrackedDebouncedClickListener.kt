/*
 * Debounced click listener that records a click with the UI tracker, when tracking data allows,
 * before running the wrapped listener.
 */
package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.atomiclib.uitracking.UiTrackingData

class TrackedDebouncedClickListener(
    debounceDuration: Long,
    private val contentSupplier: () -> UiTrackingData?,
    private val clickListener: View.OnClickListener
): DebouncedOnClickListener(debounceDuration) {

    override fun onDebouncedClick(view: View) {
        // Tracks only when disableClickTracking() is exactly false; true, null or missing data
        // skips it.
        contentSupplier()?.takeIf {
            it.disableClickTracking() == false
        }?.also {
            // If providers or its onDestroy() result is null, nothing is tracked but the click
            // still runs.
            val tracker = AtomicLibUtils.providers?.onDestroy()
            tracker?.let { uiTracker ->
                UiTracker.UiTrackerDefaults.trackClick(
                    uiTracker = uiTracker,
                    content = it
                )
            }
        }
        clickListener.onClick(view)
    }
}

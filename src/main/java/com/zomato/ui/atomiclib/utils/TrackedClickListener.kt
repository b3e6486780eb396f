package com.zomato.ui.atomiclib.utils

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.atomiclib.uitracking.UiTrackingData

/**
 * Tracks the click of the content [contentSupplier] gives, then passes the click on to
 * [clickListener]; like [TrackedDebouncedClickListener] without the debounce.
 */
class TrackedClickListener(
    private val contentSupplier: () -> UiTrackingData?,
    private val clickListener: View.OnClickListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        contentSupplier()?.takeIf {
            it.disableClickTracking() == false
        }?.also {
            AtomicLibUtils.providers?.onDestroy()?.let { uiTracker ->
                UiTracker.UiTrackerDefaults.trackClick(uiTracker = uiTracker, content = it)
            }
        }
        clickListener?.onClick(view)
    }
}

package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Runs [initViews] [delay] milliseconds after the layout is attached to a window,
 * as long as [shouldScheduleLoading] is true and the views have not been loaded yet.
 */
class DelayedLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val delay: Long = 1000L, // time is in Millis
    var shouldScheduleLoading: Boolean? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var initViews: (() -> Unit)? = null
    private var loaded = false

    // Pending delayed loading, cancelled when the layout is detached
    var runnable: Runnable? = null

    /**
     * Scheduling happens on every attach until loading has run, so detaching before the delay ends
     * just reschedules it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldScheduleLoading == true && !loaded) {
            // Any earlier callback is removed first so initViews is never queued twice.
            removeCallbacks(runnable)
            runnable = Runnable {
                // Marked as loaded before initViews runs, so a new attach inside that call does
                // not schedule it again.
                loaded = true
                initViews?.invoke()
            }
            postDelayed(runnable, delay)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(runnable)
        runnable = null
    }
}

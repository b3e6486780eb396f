package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

/*
Ignores clicks that occur too fast, after a click has just been performed.
The last click time is shared by all instances.
*/
abstract class ThrottledClickListener(private val intervalMillis: Long) : View.OnClickListener {
    final override fun onClick(clickedView: View) {
        // Uses uptime, so the gap does not count device sleep or wall-clock changes.
        val currentMillis = SystemClock.uptimeMillis()
        // -1 means no click yet. Since lastClickTime is shared, a click on any instance blocks
        // clicks on all others for their interval.
        if (lastClickTime == -1L || currentMillis - lastClickTime > intervalMillis) {
            lastClickTime = currentMillis
            onThrottledClick(clickedView)
        }
    }

    abstract fun onThrottledClick(v: View)

    companion object {
        private var lastClickTime: Long = -1
    }
}

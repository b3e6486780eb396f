package com.application.services.uikit.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Feeds touch events to a GestureDetector: a single tap calls gestureListener, a scroll hands both
 * events (the first may be null) to scrollEventListener.
 */
class GestureHandler(
    context: Context,
    private val gestureListener: () -> Unit,
    private val scrollEventListener: (MotionEvent?, MotionEvent) -> Unit
) {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            gestureListener()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            scrollEventListener(e1, e2)
            return true
        }
    })

    /** True when the event completed a tap or a scroll. */
    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}

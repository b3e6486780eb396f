/*
 * Decides whether a fling counts as a swipe in any of the four directions. It returns true when
 * the finger moved more than 120 px along one axis at over 200 px/s on that same axis. The result
 * only tells the GestureDetector whether the fling was consumed; no direction is reported.
 */
package com.zomato.ui.lib.utils

import android.view.GestureDetector
import android.view.MotionEvent

class CustomFlingGestureListener(listener: Bindable? = null) :
    GestureDetector.SimpleOnGestureListener() {

    private val NINETY_DEG_SWIPE_MIN_VELOCITY = 200f
    private val NINETY_DEG_SWIPE_THRESHOLD: Float? = 120f

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // Without a down event there is no start point, so the fling is not consumed.
        return if (e1 == null) false else when {
            // Elvis binds tighter than the comparison, so each test reads distance > (threshold ?:
            // 120f). Example: a leftward move of 150 px at −300 px/s matches this branch.
            e1.x - e2.x > NINETY_DEG_SWIPE_THRESHOLD ?: 120f && Math.abs(velocityX) > NINETY_DEG_SWIPE_MIN_VELOCITY -> true
            e2.x - e1.x > NINETY_DEG_SWIPE_THRESHOLD ?: 120f && Math.abs(velocityX) > NINETY_DEG_SWIPE_MIN_VELOCITY -> true
            e1.y - e2.y > NINETY_DEG_SWIPE_THRESHOLD ?: 120f && Math.abs(velocityY) > NINETY_DEG_SWIPE_MIN_VELOCITY -> true
            e2.y - e1.y > NINETY_DEG_SWIPE_THRESHOLD ?: 120f && Math.abs(velocityY) > NINETY_DEG_SWIPE_MIN_VELOCITY -> true
            else -> false
        }
    }
}

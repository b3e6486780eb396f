package com.zomato.ui.atomiclib.atom

import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for views that have no ripple of their own: the view is dimmed while a finger is
 * down on it and shown at full opacity again once the touch ends.
 */
object ZTouchFeedbackHelper {

    private const val PRESSED_ALPHA = 0.5f

    /**
     * Applies the feedback for [event] on [view]. The event is never consumed, so clicks on [v]
     * still go through. With [dimOnPress] false the view is left as it is.
     */
    @JvmStatic
    fun generateOnTouchFeedback(view: View, v: View, event: MotionEvent, dimOnPress: Boolean): Boolean {
        if (!dimOnPress || !v.isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = PRESSED_ALPHA
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }
}

package com.zomato.android.zmediakit.photos.photos.view

import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for the grant-access button: dimmed while pressed; the touch still reaches the
 * click listener.
 */
class TouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> v?.alpha = 0.7f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v?.alpha = 1f
        }
        return false
    }
}

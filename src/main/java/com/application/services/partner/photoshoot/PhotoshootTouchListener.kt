package com.application.services.partner.photoshoot

import android.view.MotionEvent
import android.view.View

/**
 * Touch handling shared by the app's views; [kind] selects what it does.
 */
class PhotoshootTouchListener(private val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) {
            // A multi-line input inside a sheet or list scrolls its own text: its parents do not
            // take the gesture until the finger lifts.
            3 -> {
                v?.parent?.requestDisallowInterceptTouchEvent(true)
                if (event?.actionMasked == MotionEvent.ACTION_UP || event?.actionMasked == MotionEvent.ACTION_CANCEL) {
                    v?.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }
}

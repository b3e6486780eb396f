package com.facebook.internal

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The app's touch listeners that need no owner; [kind]
 * picks the behaviour. None consumes the event, so clicks and scrolls still reach the view.
 * Kind 2: a pressed button shrinks slightly until it is released. Kind 3: a list inside a sheet
 * keeps its own scroll gestures (the parent is asked not to intercept them).
 */
class NonConsumingTouchListener(private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            2 -> when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(100L).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
            }
            else -> v.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}

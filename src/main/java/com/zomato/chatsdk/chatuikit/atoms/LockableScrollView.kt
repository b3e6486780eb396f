/*
 * A ScrollView whose scrolling stays off until setScrollingEnabled(true) is called; only
 * ACTION_DOWN is gated.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class LockableScrollView: ScrollView {

    private var scrollingEnabled: Boolean = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        scrollingEnabled = false
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    /**
     * While locked, ACTION_DOWN is never intercepted and goes on to the children; later actions
     * still pass through ScrollView's own interception check.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (scrollingEnabled) super.onInterceptTouchEvent(ev)
                else false;
            }
            else -> {
                super.onInterceptTouchEvent(ev)
            }
        }
    }

    /**
     * Returning false for ACTION_DOWN while locked means this view does not claim the gesture, so
     * Android stops sending it the rest of that gesture.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (scrollingEnabled) super.onTouchEvent(ev)
                else false;
            }
            else -> {
                super.onTouchEvent(ev)
            }
        }
    }
}

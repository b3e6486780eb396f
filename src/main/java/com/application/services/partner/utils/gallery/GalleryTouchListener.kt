/*
 * A touch listener whose behaviour is chosen by type. A type of 0 decides whether a gallery item's
 * parent may intercept touches. Any other value forwards events to a card binding or to a
 * GestureHandler. target and parent are cast to the types each branch expects, so a mismatched
 * pair throws ClassCastException.
 */
package com.application.services.partner.utils.gallery

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.uikit.databinding.CardRecyclerBinding
import com.application.services.uikit.utils.GestureHandler

class GalleryTouchListener(
    private val type: Int,
    private val target: Any,
    private val parent: Any
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                // GalleryAdapter item touch listener logic
                val self = target as ConstraintLayout
                val parentLayout = parent as ViewGroup

                // && binds tighter than ||, so this reads: two or more pointers, or v can scroll
                // right while self can scroll left.
                if (
                    event.pointerCount >= 2 ||
                    v.canScrollHorizontally(1) &&
                    self.canScrollHorizontally(-1)
                ) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            parentLayout.requestDisallowInterceptTouchEvent(true)
                            // Returning false lets the view's own onTouchEvent still see the event
                            // while the parent is blocked.
                            return false
                        }

                        MotionEvent.ACTION_MOVE -> {
                            parentLayout.requestDisallowInterceptTouchEvent(true)
                            return false
                        }

                        // Other actions, such as ACTION_CANCEL, fall out of the when and reach the
                        // final return true without re-allowing interception.
                        MotionEvent.ACTION_UP -> {
                            parentLayout.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                } else {
                    return true
                }
            }

            else -> {
                // Scroll events go to the binding root, everything else to the gesture detector
                val self = target as CardRecyclerBinding
                val pinch = parent as GestureHandler

                if (event.action == MotionEvent.ACTION_SCROLL) {
                    self.root.onTouchEvent(event)
                } else {
                    pinch.onTouchEvent(event)
                }
                return true
            }
        }
        return true
    }
}

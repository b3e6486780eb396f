/*
 * Moves a collapsible page up or down as the finger drags it vertically, slowing the movement, and
 * reports each step and the release to registered listeners. Each gesture is classified once. The
 * first move past the touch slop marks it as horizontal or vertical. A vertical gesture that began
 * more than 200dp down the screen is then left to the system. Only a vertical pull that began
 * above that line takes the touch from the parent and moves the page, so ACTION_DOWN must reset
 * the state before any moves arrive.
 */
package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.play.core.appupdate.dpToPx
import kotlin.math.abs

internal class DragTouchListener(context: Context, private val expandablePage: CollapsibleLayout) : View.OnTouchListener {

    /**
     * Distance in pixels of page translation that counts as reached. At 0, the extra slowing
     * beyond it is skipped.
     */
    var threshold = 0
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var lastY: Float = 0f
    private var thresholdReached: Boolean = false
    private var horizontalGesture: Boolean? = null
    private var startsBelowThreshold: Boolean? = null

    /**
     * Pixels the finger must move from the down point, on either axis, before a move is classified
     * or handled.
     */
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    val listeners = ArrayList<DragListener>(3)

    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                lastY = downY
                thresholdReached = false
                horizontalGesture = null
                startsBelowThreshold = null
                return false
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Release is reported only if a vertical pull was handled in this gesture, so taps
                // never report it.
                if (startsBelowThreshold == false) {
                    listeners.forEach { listener -> listener.onDragReleased(thresholdReached) }
                }
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (horizontalGesture == true) return false

                // Once a gesture is known to have started below the threshold,
                // it is not re-evaluated.
                if (startsBelowThreshold == true) {
                    // We should let the system handle this event.
                    return false
                }

                // dy is the step since the last handled move, while dX and dY are totals from the
                // down point. Because lastY only advances at the end of a handled move, the first
                // handled step also includes the slop distance already travelled.
                val dy = ev.rawY - lastY
                val dX = ev.rawX - downX
                val dY = ev.rawY - downY

                if (abs(dY) < touchSlop && abs(dX) < touchSlop) return false

                if (horizontalGesture == null) {
                    horizontalGesture = abs(dX) > abs(dY)
                    // Stop any running animation of an expanded page.
                    if (expandablePage.currentState === CollapsibleLayout.CollapsibleState.EXPANDED) {
                        expandablePage.animate().cancel()
                    }
                    if (horizontalGesture == true) {
                        return false
                    }
                }

                val isSwipingUp = dy < 0

                if (startsBelowThreshold == null) {
                    val startThreshold = dpToPx(expandablePage.context, 200f)
                    if (downY > startThreshold) {
                        startsBelowThreshold = true
                        return false
                    } else {
                        // Keeps the parent from intercepting the rest of this gesture, so a
                        // scrolling container cannot take over partway through a drag.
                        expandablePage.parent.requestDisallowInterceptTouchEvent(true)
                        startsBelowThreshold = false
                    }
                }

                // Direction comes from the total offset, so a pull that reverses partway is still
                // compared against the side it started on.
                val isSwipingOut = dY < 0
                val info = if (isSwipingOut) {
                    expandablePage.translationY <= -threshold
                } else {
                    expandablePage.translationY >= threshold
                }
                thresholdReached = info

                // The page moves a quarter of the finger step. Past the threshold it slows further
                // by threshold over twice the offset: threshold 100, offset 200 and a 40px step
                // give 10 × 100/400 = 2.5px.
                var dragMovement = dy / 4
                if (info && threshold > 0) {
                    dragMovement *= threshold / (abs(expandablePage.translationY) * 2)
                }

                expandablePage.translationY = expandablePage.translationY + dragMovement

                listeners.forEach { listener ->
                    listener.onDragMoved(
                        dragMovement,
                        expandablePage.translationY,
                        isSwipingOut,
                        isSwipingUp,
                        thresholdReached
                    )
                }

                lastY = ev.rawY
                // Returning true consumes the event, so the view's own touch handling does not
                // also run for this move.
                return true
            }

            else -> {
                return false
            }
        }
    }

    interface DragListener {
        /**
         * The first argument receives the slowed offset applied in this move, not a start
         * position.
         */
        fun onDragMoved(
            startY: Float,
            currentY: Float,
            isSwipingOut: Boolean,
            isSwipingUp: Boolean,
            thresholdReached: Boolean
        )
        fun onDragReleased(thresholdReached: Boolean)
    }
}

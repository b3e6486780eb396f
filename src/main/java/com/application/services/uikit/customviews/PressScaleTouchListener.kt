/*
 * A touch listener that shrinks a view towards scaleFactor on press, pivoted at its bottom centre.
 * After delayMillis, run() restores full size. A click fires only if the touch ended with UP
 * inside the view's screen bounds. The click comes either directly in run() (clickOnRelease) or
 * once the restore animation ends. pressedView, lastEvent and scaleAnimator hold the state of one
 * touch at a time.
 */
package com.application.services.uikit.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.TransitionDrawable
import android.view.MotionEvent
import android.view.View

class PressScaleTouchListener(
    private val scaleFactor: Float, private val delayMillis: Long, private val clickOnRelease: Boolean
) : AnimatorListenerAdapter(), View.OnTouchListener, Runnable {
    /**
     * Shared by the press and release paths so each can cancel the other's running animation.
     */
    private var scaleAnimator: AnimatorSet? = null

    private var pressedView: View? = null
    /**
     * A copy is kept because the framework reuses the delivered MotionEvent after dispatch.
     */
    private var lastEvent: MotionEvent? = null

    private fun isTouchInside(view: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null || view == null) return false

        val x = motionEvent.rawX
        val y = motionEvent.rawY
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]

        // Compares raw screen coordinates with the view's on-screen box; strict comparisons count
        // edge pixels as outside.
        val isInside = ((x > viewX) && (x < (viewX + view.width))
                && (y > viewY) && (y < (viewY + view.height)))

        return isInside
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Returning false leaves events on disabled views to other handlers.
        if (!view.isEnabled) {
            return false
        }

        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Drops a pending release from an earlier touch so it cannot restore or click
                // during this new press.
                view.removeCallbacks(this)
                // Passes the down event to the view itself, since this listener consumes it and
                // the view would not otherwise see it.
                view.onTouchEvent(motionEvent)
                try {
                    if (scaleAnimator != null && scaleAnimator!!.isRunning) {
                        scaleAnimator!!.cancel()
                    }
                } catch (ignored: Exception) {
                }
                view.pivotY = view.height.toFloat()
                view.pivotX = view.width * 0.5f
                scaleAnimator = AnimatorSet()
                scaleAnimator!!.play(ObjectAnimator.ofFloat(view, "scaleX", scaleFactor))?.with(
                    ObjectAnimator.ofFloat(view, "scaleY", scaleFactor)
                )
                // Clears listeners so the end of the shrink animation does not reach
                // onAnimationEnd; only the restore animator registers this listener.
                scaleAnimator!!.setDuration(50)?.removeAllListeners()
                scaleAnimator!!.start()

                view.background.let {
                    if (it is TransitionDrawable) {
                        it.startTransition(300)
                    }
                }

                // Cleared on press so nothing from an earlier touch can trigger a click.
                lastEvent = null
                pressedView = null
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                lastEvent = null
                // A cancel still restores the view but leaves lastEvent null, so neither click
                // path fires.
                pressedView = view
                view.postDelayed(this, delayMillis)
                return true
            }

            // Moves are consumed without effect; leaving the view only matters when UP is checked
            // against the bounds.
            MotionEvent.ACTION_MOVE -> return true
            MotionEvent.ACTION_UP -> {
                lastEvent = MotionEvent.obtain(motionEvent)
                pressedView = view
                view.postDelayed(this, delayMillis)

                return true
            }

            else -> {}
        }
        return false
    }

    override fun run() { //the release event
        try {
            if (scaleAnimator != null && scaleAnimator!!.isRunning) {
                scaleAnimator!!.cancel()
            }
        } catch (ignored: Exception) {
        }
        // run() is only posted after pressedView is set, which these non-null assertions rely on.
        pressedView?.pivotY = pressedView?.height!!.toFloat()
        pressedView?.pivotX = pressedView?.width!! * 0.5f
        scaleAnimator = AnimatorSet()
        scaleAnimator?.play(ObjectAnimator.ofFloat(pressedView, "scaleX", 1.0f))
            ?.with(ObjectAnimator.ofFloat(pressedView, "scaleY", 1.0f))
        // Registering this listener routes the end of the restore animation to onAnimationEnd.
        scaleAnimator?.setDuration(300)?.addListener(this)

        pressedView?.background.let {
            if (it is TransitionDrawable) {
                it.reverseTransition(300)
            }
        }
        scaleAnimator?.start()

        if (clickOnRelease) {
            // This click happens delayMillis after release, without waiting for the restore
            // animation.
            if (isTouchInside(pressedView, lastEvent)) {
                pressedView?.performClick()
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) { // clicks once the release animation ends, unless clicking on release is set or the touch was cancelled
        if (pressedView != null && lastEvent != null) {
            if (!clickOnRelease && isTouchInside(pressedView, lastEvent)) {
                pressedView?.performClick()
            }
        }
    }
}

/*
 * Applies each frame of a ValueAnimator to a view, either as a pixel width or as a background
 * color, chosen by mode.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper

import android.animation.ValueAnimator
import android.view.View

// Mode 0 animates the view's width, any other mode animates its background color
class ViewAnimationListener(val view: View, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                (animator.animatedValue as? Float)?.toInt()?.let {
                    view.layoutParams.width = it
                    view.requestLayout()
                }
            }
            else -> {
                view.setBackgroundColor(animator.animatedValue as Int)
            }
        }
    }
}

/*
 * Makes a view visible while an animator runs and removes it from layout when the run ends or is
 * cancelled.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class VisibilityAnimatorListener(
    private val viewToAnimate: View,
    private val objectAnimator: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        viewToAnimate.visibility = View.VISIBLE
        // Setting the start delay to zero makes later starts of the same animator begin at once.
        objectAnimator.startDelay = 0L
    }

    override fun onAnimationEnd(animation: Animator) {
        viewToAnimate.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        viewToAnimate.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No action
    }
}

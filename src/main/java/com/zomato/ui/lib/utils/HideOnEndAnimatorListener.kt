package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class HideOnEndAnimatorListener(
    private val viewToAnimate: View,
    private val objectAnimator: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        viewToAnimate.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        viewToAnimate.visibility = View.INVISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
        // No action
    }

    override fun onAnimationRepeat(animation: Animator) {
        // On each repeat an endlessly repeating animator is paused and then started again, so it
        // restarts from its first value.
        if (objectAnimator.repeatCount == ValueAnimator.INFINITE) {
            objectAnimator.pause()
            objectAnimator.start()
        }
    }
}

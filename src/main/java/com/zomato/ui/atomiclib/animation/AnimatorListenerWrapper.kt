/*
 * Passes animator callbacks through to a wrapped listener while keeping the owning view's flags up
 * to date. A start clears the view's cancel flag and disables the view, a cancel sets the flag,
 * and an end that follows a cancel is dropped.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator

class AnimatorListenerWrapper(
    val listener: Animator.AnimatorListener,
    val view: ZLottieAnimationView
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        view.animationCancelled = true
        listener.onAnimationCancel(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!view.animationCancelled) listener.onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        listener.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        view.animationCancelled = false
        view.animationEnabled = false
        listener.onAnimationStart(animation)
    }
}

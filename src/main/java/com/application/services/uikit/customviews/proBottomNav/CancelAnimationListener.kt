/*
 * Runs the given callback only when an animation is cancelled; start, end and repeat events are
 * ignored.
 */
package com.application.services.uikit.customviews.proBottomNav

import android.animation.Animator

class CancelAnimationListener(val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {
        callback()
    }

    override fun onAnimationRepeat(animator: Animator) {}
}

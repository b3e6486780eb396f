/*
 * Runs the given callback only when an animation ends; start, cancel and repeat events are
 * ignored.
 */
package com.application.services.uikit.customviews.proBottomNav

import android.animation.Animator

class EndAnimationListener(val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

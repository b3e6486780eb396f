/*
 * Wraps a no-argument lambda as an Animator.AnimatorListener that runs it on animation end and
 * ignores repeat, start and cancel.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.Animator

class AnimatorEndCallbackListener(private val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * Android also calls onAnimationEnd after cancel(), so the callback runs on a cancelled
     * animation as well.
     */
    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}

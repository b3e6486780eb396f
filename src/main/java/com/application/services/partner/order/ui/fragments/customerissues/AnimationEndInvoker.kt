/*
 * Wraps a no-argument lambda as an Animator.AnimatorListener that calls it in onAnimationEnd and
 * leaves start, cancel and repeat as no-ops.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.Animator

class AnimationEndInvoker(private val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

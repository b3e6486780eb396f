/*
 * Adapts a Kotlin lambda to Animator.AnimatorListener and runs it only from onAnimationEnd,
 * ignoring start, cancel and repeat events.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.Animator

class AnimationEndCallback(private val callback: () -> Unit) : Animator.AnimatorListener {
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

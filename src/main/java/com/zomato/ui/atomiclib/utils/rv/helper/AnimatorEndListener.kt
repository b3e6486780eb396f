/*
 * Wraps an optional lambda as an Animator listener that runs it only when an animation ends,
 * ignoring start, repeat and cancel.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator

class AnimatorEndListener(@JvmField val endAction: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // A null endAction makes this a no-op; Android also calls onAnimationEnd after a cancel,
        // so the action runs then too.
        endAction?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

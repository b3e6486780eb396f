/*
 * Calls the optional onEnd when the animation ends and nothing else; with a null action, every
 * callback of this listener is a no-op.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator

class NullableEndActionListener(val onEnd: Function0<Unit>?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

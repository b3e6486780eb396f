/*
 * Animator listener that ignores start, repeat and cancel and runs the optional onEnd action when
 * the animation ends; a null action does nothing.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator

class EndActionListener(val onEnd: Function0<Unit>?) : Animator.AnimatorListener {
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

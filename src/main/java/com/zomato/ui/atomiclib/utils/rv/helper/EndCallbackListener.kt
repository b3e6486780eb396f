/*
 * Runs onEnd, if one is given, when the animation ends and does nothing on start, repeat or
 * cancel; flipWithCallbacks uses it for its first half.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator

class EndCallbackListener(val onEnd: Function0<Unit>?) : Animator.AnimatorListener {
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

/*
 * Adapts an optional callback to Animator.AnimatorListener, running it only from onAnimationEnd
 * and ignoring start, repeat and cancel events.
 */
package com.elsavo.app.hpuikit.organism

import android.animation.Animator

class AnimationEndListener (private val endCallback: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator) {

    }

    override fun onAnimationEnd(p0: Animator) {
        endCallback?.invoke()
    }

    override fun onAnimationCancel(p0: Animator) {

    }

    override fun onAnimationStart(p0: Animator) {

    }

}

package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Handler

/**
 * Runs a colour animation from [startColor] to [endColor] on the [forward] animator. A twin
 * animation plays forward and then back. The start is posted on [handler] when one is set, so
 * listeners added right after [playCycle] still see the animation start.
 */
class ColorTypeEvaluator(private val startColor: Int?, private val endColor: Int?) {

    var handler: Handler? = null
    var type: Int = TYPE_SINGLE_ANIMATION
    var forward: ValueAnimator? = null

    fun addListener(listener: Animator.AnimatorListener) {
        forward?.addListener(listener)
    }

    fun playCycle() {
        val animator = forward ?: return
        animator.setIntValues(startColor ?: 0, endColor ?: 0)
        animator.setEvaluator(ArgbEvaluator())
        if (type == TYPE_TWIN_ANIMATION) {
            animator.repeatMode = ValueAnimator.REVERSE
            animator.repeatCount = 1
        }
        val start = Runnable { animator.start() }
        handler?.post(start) ?: start.run()
    }

    companion object {
        const val TYPE_SINGLE_ANIMATION = 0
        const val TYPE_TWIN_ANIMATION = 1
    }
}

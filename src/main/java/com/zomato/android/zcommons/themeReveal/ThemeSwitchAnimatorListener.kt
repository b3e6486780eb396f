/*
 * Animator listener that finishes the given ThemeSwitchActivity when the animation ends or is
 * cancelled, so the screen does not stay open after the fade-out stops; start and repeat events
 * are ignored.
 */
package com.zomato.android.zcommons.themeReveal

import android.animation.Animator

class ThemeSwitchAnimatorListener(val activity: ThemeSwitchActivity): Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animation:Animator) {
        activity.finish()
    }

    override fun onAnimationCancel(animation: Animator) {
        activity.finish()
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

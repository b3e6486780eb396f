/*
 * Animator listener that hides the activity's animation overlay once the animation it is attached
 * to ends; the start, repeat and cancel callbacks are empty.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.view.View

class HideViewOnEndListener(private val activity: DetailedScratchCardActivityV2) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.animationOverlay.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

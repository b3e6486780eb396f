/*
 * Animator listener that sets the scratch view to GONE when the animation ends. Its other
 * callbacks do nothing.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.view.View

class HideViewAnimatorListener(private val activity: DetailedScratchCardActivity) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.scratchView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}

package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows [shimmerView] while [animator] sweeps it across the card, and hides it again once the
 * animator has run all its passes or is cancelled; the listener then detaches itself.
 */
class ShimmerAnimatorListener(
    private val shimmerView: View,
    private val animator: Animator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        shimmerView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        shimmerView.visibility = View.GONE
        animator.removeListener(this)
    }
}

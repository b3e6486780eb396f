package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import android.view.animation.Animation

/**
 * Repeats the overlay shimmer: each pass that ends while the shimmer view is still shown starts
 * again after a short pause; stopShimmer hides the view, which ends the loop.
 */
class ShimmerAnimationListener(private val activity: DetailedScratchCardActivityV2) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        val shimmerView = activity.binding.tvShimmer
        if (animation == null || shimmerView.visibility != View.VISIBLE) return
        shimmerView.postDelayed({
            if (shimmerView.visibility == View.VISIBLE) shimmerView.startAnimation(animation)
        }, 700)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}

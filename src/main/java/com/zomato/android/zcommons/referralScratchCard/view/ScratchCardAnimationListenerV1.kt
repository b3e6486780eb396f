/*
 * Keeps the shimmer repeating. When a shimmer animation ends, it posts ScratchCardLayoutRunnable
 * with mode 1 after shimmerRepeatDelay. Start and repeat events are ignored.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.animation.Animation

class ScratchCardAnimationListenerV1(private val activity: DetailedScratchCardActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.shimmerView?.postDelayed(ScratchCardLayoutRunnable(activity, 1), activity.shimmerRepeatDelay)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}

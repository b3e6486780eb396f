/*
 * Keeps the V2 shimmer repeating. When an animation ends, it posts ActivityAnimationRunnable with
 * mode 1 after shimmerRepeatDelay. Start and repeat events are ignored.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.animation.Animation

class ScratchCardAnimationListenerV2(private val activity: DetailedScratchCardActivityV2) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        activity.binding.shimmerView?.postDelayed(ActivityAnimationRunnable(activity, 1), activity.shimmerRepeatDelay)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}

/*
 * Runs one of two activity animations by action code: 0 enlarges the card view and hands off to a
 * bounce-back listener, and any other code restarts the swipe icon's translate animation if one
 * exists.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.animation.AccelerateDecelerateInterpolator
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ActivityAnimationRunnable(private val activity: DetailedScratchCardActivityV2, private val action: Int): Runnable {
    override fun run() {
        when(action) {
            0 -> {
                activity.binding.cardView.run {
                    val scale = 1.1f

                    // Scales up to 1.1 over 350 ms; when it ends, CardScaleBounceListener brings
                    // the card back to 1.0.
                    AnimatorUtil.animatorFactory.scaleXY(this, 350L, scale).apply {
                        addListener(CardScaleBounceListener(activity))
                        interpolator = AccelerateDecelerateInterpolator()
                        start()
                    }

                }
            }
            else -> {
                activity.swipeTranslateAnimation?.let {
                    activity.binding.ivSwipeIcon?.startAnimation(it)
                }
            }
        }
    }
}

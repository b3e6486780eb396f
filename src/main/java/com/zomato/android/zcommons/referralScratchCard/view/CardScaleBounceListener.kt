/*
 * Second half of the card's scale bounce: when the enlarging animation started by
 * ActivityAnimationRunnable ends, the card settles back to normal size with a bounce over 700 ms.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.view.animation.BounceInterpolator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class CardScaleBounceListener(private val activity: DetailedScratchCardActivityV2) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val cAct = ViewUtils2.getActivity(activity)
        // Skipped when no activity is resolved or it is finishing or destroyed, so no new
        // animation starts on a closing screen.
        if(cAct != null && !(cAct.isFinishing || cAct.isDestroyed)) {
            activity.binding.cardView.run {
                val scale = 1.0f

                AnimatorUtil.animatorFactory.scaleXY(this, 700L, scale).apply {
                    interpolator = BounceInterpolator()
                    start()
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

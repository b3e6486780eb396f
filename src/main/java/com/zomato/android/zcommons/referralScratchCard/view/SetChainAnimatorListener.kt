/*
 * Links the two stages of the card's dismiss animation. When the first set starts, it fades out
 * the card background image and the close button and runs a 400 ms update through
 * TabAnimatorUpdateListener; when that set ends, it starts the next one.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.application.services.uikit.customviews.proBottomNav.TabAnimatorUpdateListener
import android.animation.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class SetChainAnimatorListener(
    private val set: AnimatorSet, private val activity: DetailedScratchCardActivityV2
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        // Animator reports end after cancel as well, so the chained set starts even if the first
        // stage is cancelled.
        set.start()
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)

        // The pair only names the activity v and a new ArgbEvaluator for the update listener.
        val (v, evaluator) = activity to ArgbEvaluator()
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(TabAnimatorUpdateListener(2, evaluator, v))
            duration = 400
            start()
        }
        with(AnimatorUtil) {
            fadeOut(v.binding.cardBgImage, 400).start()
            fadeOut(v.binding.closeButtonTop, 400).start()
        }
    }
}

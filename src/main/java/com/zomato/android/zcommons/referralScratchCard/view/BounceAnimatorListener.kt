/*
 * Finishes a two-stage card pop. When the first scale animation ends, it scales the card view back
 * to 1 over 700 ms with a bounce, but only while the host activity is still alive.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.view.animation.BounceInterpolator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class BounceAnimatorListener(private val activity: DetailedScratchCardActivity) :
     Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        val hostActivity = ViewUtils2.findActivity(activity)
        // Skips starting a new animation once the activity is finishing or destroyed.
        if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
            val binding = activity.binding
            val animator = AnimatorUtil.scaleXY(binding.cardView, 700L, 1f)
            animator.interpolator = BounceInterpolator()
            animator.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}

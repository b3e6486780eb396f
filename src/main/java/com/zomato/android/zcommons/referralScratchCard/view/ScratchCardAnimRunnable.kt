/*
 * Runnable with two modes chosen by activityType. With 0 it sizes the info icon to the scratch
 * card container. With any other value it scales the card view up to 1.1 over 350 ms, after which
 * BounceAnimatorListener bounces it back to 1.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ScratchCardAnimRunnable(private val activity: DetailedScratchCardActivity,
                              private val activityType: Int) : Runnable {
    override fun run() {
        if (activityType == 0) {
            val binding = activity.binding
            // Width and height read 0 if this runs before the container lays out.
            val width = binding.scratchCardContainer.width
            val height = binding.scratchCardContainer.height
            val params = ConstraintLayout.LayoutParams(width, height)
            binding.infoIcon.layoutParams = params
        } else {
            val binding = activity.binding
            val animator: Animator =
                AnimatorUtil.scaleXY(binding.cardView, 350L, 1.1f)
            animator.addListener(BounceAnimatorListener(activity))
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }
    }

}

/*
 * Runnable that, when activityType is 0, gives the info icon new ConstraintLayout params matching
 * the scratch card container's current width and height. For any other value it starts the
 * activity's translate animation on the shimmer view.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import androidx.constraintlayout.widget.ConstraintLayout

class ScratchCardLayoutRunnable(private val activity: DetailedScratchCardActivity,
                                private val activityType: Int) : Runnable {

    override fun run() {
        when (activityType) {
            0 -> {
                val binding = activity.binding
                val width = binding.scratchCardContainer.width
                val height = binding.scratchCardContainer.height
                val params = ConstraintLayout.LayoutParams(width, height)
                binding.infoIcon.layoutParams = params
            }
            else -> {
                val animation = activity.translateAnimation
                // Nothing happens if translateAnimation or shimmerView is null.
                if (animation != null)
                    activity.binding.shimmerView?.startAnimation(animation)
            }
        }
    }

}

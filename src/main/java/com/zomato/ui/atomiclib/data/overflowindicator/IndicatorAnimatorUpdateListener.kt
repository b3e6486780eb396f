/*
 * Writes each animated Int into the indicator's size slot for one fixed position, ignoring
 * positions past the array end, then invalidates so the view redraws.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator

class IndicatorAnimatorUpdateListener(
    private val position: Int,
    private val indicator: OverflowPagerIndicatorV2
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (position < indicator.indicatorSizes.size) {
            indicator.indicatorSizes[position] = animation.animatedValue as Int
        }
        indicator.invalidate()
    }
}

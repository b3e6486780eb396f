package com.zomato.sushilib.organisms.stacks.page

import android.animation.ValueAnimator

class ExpandAnimatorListener(
    val startWidth: Int, val endWidth: Int,
    val startHeight: Int, val endHeight: Int,
    val target: ResizableLayout
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Runs from end to start as value goes 0 to 1. Example: start 100, end 300, value 0.25 gives
     * 250.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val width = ((startWidth - endWidth) * value + endWidth).toInt()
        val height = ((startHeight - endHeight) * value + endHeight).toInt()

        target.resize(width, height)
    }
}

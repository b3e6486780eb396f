package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * End listener of the stack's expand animation: clears the owner's animating flag, so taps are
 * taken again once the cards have spread out.
 */
class MultiCardAeroBarListener(
    private val owner: MultiCardAeroBarView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        owner.isAnimating = false
    }
}

package com.zomato.android.zcommons.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Clears the owner's animating flag when the animation ends.
 */
class AnimationEndResetListener(
    private val owner: MultiCardAeroBarView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Clears the flag only at the end of the animation, so the owner's isAnimating stays true
        // for its whole run.
        owner.isAnimating = false
    }
}

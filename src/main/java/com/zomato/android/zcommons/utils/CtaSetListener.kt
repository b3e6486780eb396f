package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

/**
 * Plays the CTA slide again when one run ends, until it has played repeatCount times. Each restart
 * keeps the set's start delay, so the runs are spaced by it.
 */
class CtaSetListener(
    private val repeatCount: Int,
    private val animatorSet: AnimatorSet,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (CtaPageTracker.playedCount < repeatCount) {
            animatorSet.start()
        }
    }
}

package com.zomato.android.zcommons.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Counts the runs of the CTA slide; the first run of an animation is tracked as shown, with the
 * CTA text, the start delay in seconds and the repeat count.
 */
class CtaAnimatorListener(
    private val ctaText: String?,
    private val repeatCount: Int,
    private val startDelaySeconds: Long,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        CtaPageTracker.playedCount++
        if (CtaPageTracker.playedCount == 1) {
            CtaPageTracker.trackGlowEvent(
                "GlowShown",
                "as_page_cta",
                ctaText,
                startDelaySeconds.toString(),
                repeatCount.toString()
            )
        }
    }
}

/*
 * Passes only the end of an animation on to a wrapped listener, while start, cancel and repeat
 * events get the adapter's empty defaults.
 */
package com.elsavo.app.hpuikit.organism

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class TooltipChainedAnimatorListener(
    private val animatorListener: Animator.AnimatorListener,
    private val tooltipView: HPViewTooltip.TooltipBubble
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animatorListener.onAnimationEnd(animation)
    }
}

/*
 * Handles the end of a tooltip animation with only the base adapter's default end handling.
 */
package com.elsavo.app.hpuikit.organism

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class TooltipAnimatorEndListener(
    private val tooltipView: HPViewTooltip.TooltipBubble,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}

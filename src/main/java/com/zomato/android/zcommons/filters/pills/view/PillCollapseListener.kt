/*
 * Animator listener that sets the holder's title to single-line when the animation starts. When it
 * ends, it starts the holder's collapse animator and then its expand animator, in that order.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.animation.Animator

class PillCollapseListener(private val pillViewHolder: PillViewHolder) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        pillViewHolder.collapseAnimator?.start()
        pillViewHolder.expandAnimator?.start()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        pillViewHolder.titleView?.isSingleLine = true
    }
}

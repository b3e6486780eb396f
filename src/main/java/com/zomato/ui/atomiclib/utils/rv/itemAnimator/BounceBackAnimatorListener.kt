/*
 * Handles the end of a tracked remove animation for BounceBackItemAnimator. On end it resets the
 * item view through ZBaseItemAnimator.resetView, reports the holder finished, drops it from
 * removeAnimations and calls dispatchFinishedWhenDone. Cancel only resets the view.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

internal class BounceBackAnimatorListener(
    private val animator: BounceBackItemAnimator,
    private val holder: RecyclerView.ViewHolder
) : ZBaseItemAnimator.AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        ZBaseItemAnimator.resetView(holder.itemView)
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        // Forwards to the one-argument overload, so both end callbacks run the same cleanup.
        onAnimationEnd(animation)
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        ZBaseItemAnimator.resetView(holder.itemView)
        animator.dispatchAnimationFinished(holder)
        // The holder leaves removeAnimations before dispatchFinishedWhenDone runs, so that call no
        // longer counts it.
        animator.removeAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}

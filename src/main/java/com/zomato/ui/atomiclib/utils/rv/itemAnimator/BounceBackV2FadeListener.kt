/*
 * Ends a tracked add animation for BounceBackItemAnimatorV2. Cancel restores alpha to 1. End
 * detaches the listener, reports the holder finished, drops it from addAnimations and calls
 * dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

internal class BounceBackV2FadeListener(
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: BounceBackItemAnimatorV2
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animator: Animator) {
        // An Animator's cancel is followed by its end callback, so the bookkeeping below still
        // runs after this.
        view.alpha = 1f
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        this.animator.dispatchAnimationFinished(holder)
        this.animator.addAnimations.remove(holder)
        this.animator.dispatchFinishedWhenDone()
    }
}

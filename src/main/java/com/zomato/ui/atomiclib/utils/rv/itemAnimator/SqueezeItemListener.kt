/*
 * Ends a tracked add animation for SqueezeItemAnimator. Cancel restores alpha and both scales to
 * 1. End detaches the listener, reports the holder finished, drops it from addAnimations and calls
 * checkDispatchFinished rather than dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

internal class SqueezeItemListener(
    private val animator: SqueezeItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animator: Animator) {
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
        // Both cancel and end clear transient state, so the view is released on either path.
        view.setHasTransientState(false)
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        this.animator.dispatchAnimationFinished(holder)
        this.animator.addAnimations.remove(holder)
        this.animator.checkDispatchFinished()
        view.setHasTransientState(false)
    }
}

/*
 * Ends a tracked remove animation for BounceBackItemAnimatorV2. It detaches itself, restores full
 * alpha, reports the holder finished, removes it from removeAnimations and then calls
 * dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

internal class BounceBackV2AlphaListener(
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: BounceBackItemAnimatorV2
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        // The view's ViewPropertyAnimator is reused, so clearing the listener stops this callback
        // firing for later animations.
        viewAnimator.setListener(null)
        view.alpha = 1f
        this.animator.dispatchAnimationFinished(holder)
        this.animator.removeAnimations.remove(holder)
        this.animator.dispatchFinishedWhenDone()
    }
}

/*
 * Listener for a translating removal in SqueezeItemAnimator, where deltaX and deltaY decide which
 * translations a cancel resets. On end it detaches itself, dispatches finished for the holder,
 * drops the holder from pendingRemovals and releases the view's transient state.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class SqueezeRemoveAnimationListener(val itemAnimator: SqueezeItemAnimator, val holder: RecyclerView.ViewHolder, val deltaX: Int, val itemView: View, val deltaY: Int, val propertyAnimator: ViewPropertyAnimator): AnimatorListenerAdapter() {
    override fun onAnimationCancel(animator: Animator) {
        // A zero delta means that axis is left alone, so deltaX 0 with deltaY 40 resets only
        // translationY.
        if (deltaX != 0) {
            itemView.translationX = 0f
        }
        if (deltaY != 0) {
            itemView.translationY = 0f
        }
        itemView.setHasTransientState(false)
    }

    override fun onAnimationEnd(animator: Animator) {
        propertyAnimator.setListener(null)
        itemAnimator.dispatchAnimationFinished(holder)
        // Removal from pending removals must come before checkDispatchFinished, so the last
        // removal can trigger the final finished callback.
        itemAnimator.pendingRemovals.remove(holder)
        itemAnimator.checkDispatchFinished()
        itemView.setHasTransientState(false)
    }

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchAnimationStarted(holder)
    }
}

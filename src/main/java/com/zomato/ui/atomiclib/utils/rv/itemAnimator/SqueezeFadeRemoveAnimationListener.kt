/*
 * Tracks one holder's fade-and-scale removal for SqueezeItemAnimator. Start and end are reported
 * to the animator, and on end the view's alpha and scale go back to 1 before the holder leaves
 * removeAnimations and the animator checks whether every animation is done.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class SqueezeFadeRemoveAnimationListener(val itemAnimator: SqueezeItemAnimator, val holder: RecyclerView.ViewHolder, val itemView: View, val propertyAnimator: ViewPropertyAnimator): AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        itemView.setHasTransientState(false)
    }

    override fun onAnimationEnd(animator: Animator) {
        propertyAnimator.setListener(null)
        itemView.alpha = 1f
        itemView.scaleX = 1f
        itemView.scaleY = 1f
        itemAnimator.dispatchAnimationFinished(holder)
        // Leaving removeAnimations before checkDispatchFinished lets the last removal to end close
        // the whole run.
        itemAnimator.removeAnimations.remove(holder)
        itemAnimator.checkDispatchFinished()
        itemView.setHasTransientState(false)
    }

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchAnimationStarted(holder)
    }
}

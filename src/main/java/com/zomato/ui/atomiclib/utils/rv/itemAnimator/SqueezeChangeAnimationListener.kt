/*
 * Listens to the property animation that brings in the new holder of a SqueezeItemAnimator change,
 * reporting its start and end to the animator and putting the view back to a neutral state once it
 * finishes.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class SqueezeChangeAnimationListener(val itemAnimator: SqueezeItemAnimator, val changeInfo: SqueezeItemAnimator.ChangeInfo, val propertyAnimator: ViewPropertyAnimator, val itemView: View): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        propertyAnimator.setListener(null)
        itemView.alpha = 1f
        itemView.translationX = 0f
        itemView.translationY = 0f
        // Alpha and both translations are reset before finished is dispatched, so a reused view
        // starts clean; with a null new holder no start or finished callback is sent.
        changeInfo.newHolder?.let { itemAnimator.dispatchAnimationFinished(it) }
        itemAnimator.changeAnimations.remove(changeInfo.newHolder)
        itemAnimator.checkDispatchFinished()
    }

    override fun onAnimationStart(animator: Animator) {
        changeInfo.newHolder?.let { itemAnimator.dispatchAnimationStarted(it) }
    }
}

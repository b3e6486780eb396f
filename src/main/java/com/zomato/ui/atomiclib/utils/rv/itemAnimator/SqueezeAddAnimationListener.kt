package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Resets the view after an add animation and reports the old holder as finished. The view's alpha
 * and translation are restored before dispatch so a recycled holder never keeps leftover animation
 * state.
 */
class SqueezeAddAnimationListener(val itemAnimator: SqueezeItemAnimator, val changeInfo: SqueezeItemAnimator.ChangeInfo, val propertyAnimator: ViewPropertyAnimator, val itemView: View): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        // Detaches this listener first so a later animation reusing the same property animator
        // does not call back into it.
        propertyAnimator.setListener(null)
        itemView.alpha = 1f
        itemView.translationX = 0f
        itemView.translationY = 0f
        changeInfo.oldHolder?.let { itemAnimator.dispatchAnimationFinished(it) }
        // The holder is dropped from the change animations before checkDispatchFinished, so that
        // check can see when nothing is left running.
        itemAnimator.changeAnimations.remove(changeInfo.oldHolder)
        itemAnimator.checkDispatchFinished()
    }

    override fun onAnimationStart(animator: Animator) {
        changeInfo.oldHolder?.let { itemAnimator.dispatchAnimationStarted(it) }
    }
}

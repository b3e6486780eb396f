/*
 * Removal listener for ZFadeSlideUpDecelerateItemAnimator. It reports start and end for one
 * holder, and on end it restores full alpha before the holder leaves removeAnimations and the
 * animator is asked to dispatch its overall finish.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class ZFadeSlideUpRemoveAnimationListener(val itemView: View, val propertyAnimator: ViewPropertyAnimator, val holder: RecyclerView.ViewHolder, val itemAnimator: ZFadeSlideUpDecelerateItemAnimator): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        propertyAnimator.setListener(null)
        // Full alpha lets the view show again when the holder is reused.
        itemView.alpha = 1f
        itemAnimator.dispatchAnimationFinished(holder)
        itemAnimator.removeAnimations.remove(holder)
        itemAnimator.dispatchFinishedWhenDone()
    }

    override fun onAnimationStart(animator: Animator) {
        itemAnimator.dispatchAnimationStarted(holder)
    }
}

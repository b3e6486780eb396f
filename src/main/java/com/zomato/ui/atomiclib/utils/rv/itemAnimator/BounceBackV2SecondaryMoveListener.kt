/*
 * Ends the new holder's half of a change animation for BounceBackItemAnimatorV2. It does the same
 * cleanup as the old-holder listener, but dispatches for and removes changeInfo.newHolder from
 * changeAnimations.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

internal class BounceBackV2SecondaryMoveListener(
    private val animator: BounceBackItemAnimatorV2,
    private val changeInfo: BounceBackItemAnimatorV2.ChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        this.animator.dispatchAnimationFinished(changeInfo.newHolder)
        this.animator.changeAnimations.remove(changeInfo.newHolder)
        this.animator.dispatchFinishedWhenDone()
    }
}

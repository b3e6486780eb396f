/*
 * Ends the old holder's half of a change animation for BounceBackItemAnimatorV2. It puts alpha
 * back to 1 and translation to 0, then reports oldHolder finished, removes it from
 * changeAnimations and calls dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

internal class BounceBackV2MoveListener(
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
        this.animator.dispatchAnimationFinished(changeInfo.oldHolder)
        this.animator.changeAnimations.remove(changeInfo.oldHolder)
        this.animator.dispatchFinishedWhenDone()
    }
}

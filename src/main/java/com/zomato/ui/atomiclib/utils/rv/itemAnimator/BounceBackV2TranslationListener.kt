/*
 * Ends a tracked move animation for BounceBackItemAnimatorV2. Cancel zeroes the translated axes.
 * End detaches the listener, reports the holder finished, drops it from moveAnimations and calls
 * dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

internal class BounceBackV2TranslationListener(
    private val animator: BounceBackItemAnimatorV2,
    private val holder: RecyclerView.ViewHolder,
    private val translationXDelta: Int,
    private val view: View,
    private val translationYDelta: Int,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animator: Animator) {
        // An axis whose delta is zero is left as is. With translationXDelta 0 and
        // translationYDelta 40, only translationY is set back to 0.
        if (translationXDelta != 0) view.setTranslationX(0f)
        if (translationYDelta != 0) view.setTranslationY(0f)
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        this.animator.dispatchAnimationFinished(holder)
        this.animator.moveAnimations.remove(holder)
        this.animator.dispatchFinishedWhenDone()
    }
}

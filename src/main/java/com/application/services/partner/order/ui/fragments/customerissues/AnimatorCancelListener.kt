/*
 * Detaches every listener from the fragment's coach animator when an animation is cancelled;
 * start, end and repeat callbacks do nothing.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.Animator

class AnimatorCancelListener(
    private val fragment: CustomerIssuesFragment,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        // Acts on the fragment's current coachAnimator, not on the animation passed in.
        fragment.coachAnimator?.removeAllListeners()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}

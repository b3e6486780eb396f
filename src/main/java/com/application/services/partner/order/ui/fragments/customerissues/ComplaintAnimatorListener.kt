/*
 * Reacts only to cancel, removing all listeners from the ComplaintDetailFragment's current
 * animator; Android reports an end after a cancel, so this stops the paired end callback from
 * firing for a cancelled run.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.Animator

class ComplaintAnimatorListener(private val fragment: com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.animator?.removeAllListeners()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

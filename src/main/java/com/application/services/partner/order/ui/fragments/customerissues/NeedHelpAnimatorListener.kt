/*
 * Reacts only to cancel, removing every listener from the NeedHelpBottomSheet's current animator
 * so its end callback does not run after a cancellation.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.Animator

class NeedHelpAnimatorListener(private val sheet: com.application.services.partner.order.ui.fragments.customerissues.NeedHelpBottomSheet): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        sheet.animator?.removeAllListeners()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}

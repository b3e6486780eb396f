/*
 * Animation listener for the refund sheet where only cancellation acts: it removes every listener
 * from the sheet's current animator, this one included, so later callbacks stop.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.Animator

class RefundAnimatorListener(val sheet: OrderRefundBottomSheet) :
    Animator.AnimatorListener {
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

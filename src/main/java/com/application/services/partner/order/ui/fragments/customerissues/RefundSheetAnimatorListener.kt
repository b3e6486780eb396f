/*
 * Listens to the refund sheet's animator and acts only on cancel.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.Animator

class RefundSheetAnimatorListener(private val sheet: RealtimeComplaintRefundBottomSheet) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        // Every listener is removed from the sheet's animator, this one included, so it gets no
        // further callbacks.
        sheet.animator?.removeAllListeners()
    }

    override fun onAnimationStart(animation: Animator) {}
}

/*
 * Copies each frame's animated value from a ValueAnimator into a ProgressBar's progress; the
 * animator must produce Int values, or the cast throws ClassCastException.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.widget.ProgressBar

class ProgressAnimatorUpdater(
    val progressBar: ProgressBar,
    val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Type 0 is used by NeedHelpBottomSheet, any other by RealtimeComplaintRefundBottomSheet
        when (animationType) {
            0
                -> progressBar.progress = animator.animatedValue as Int

            else
            -> progressBar.progress = animator.animatedValue as Int
        }
    }
}

package com.application.services.partner.order.ui.fragments

import android.animation.ValueAnimator
import android.widget.ProgressBar

// variant 0 serves the order refund sheet, any other value the complaint detail screen
class ProgressAnimationListener(
    private val progressBar: ProgressBar,
    private val variant: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Both branches set the progress the same way; the animator must produce Int values or the
     * cast throws.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (variant) {
            0 -> progressBar.progress = animator.animatedValue as Int

            else -> progressBar.progress = animator.animatedValue as Int
        }
    }
}

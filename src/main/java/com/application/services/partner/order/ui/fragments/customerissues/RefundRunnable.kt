package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.application.services.partner.data.model.order.CustomerIssue
import com.application.services.partner.data.model.order.RefundOptions

/**
 * Posted on the complaint screen's refund progress bar when a refund is given: the bar fills from
 * [startProgress] over three seconds, then the refund option is submitted for the issue, as the
 * customer issues list does (ProgressAnimationStarter). Cancelling the fragment's animator
 * (restoreButtons) stops it before anything is sent.
 */
class RefundRunnable(
    private val fragment: ComplaintDetailFragment,
    private val issue: CustomerIssue?,
    private val refundOption: RefundOptions?,
    private val startProgress: Int
) : Runnable {

    override fun run() {
        // Nothing starts once the view is gone.
        val progressBar = fragment.binding?.pbRefund ?: return

        // An earlier animator is cancelled and stripped so its end listener cannot submit twice.
        fragment.animator?.run {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }

        progressBar.max = progressBar.width
        fragment.animator = ValueAnimator.ofInt(startProgress, progressBar.width).apply {
            interpolator = LinearInterpolator()
            duration = 3000L
            addUpdateListener(ProgressAnimatorUpdateListener(progressBar))
            addListener(ComplaintAnimatorListener(fragment))
            addListener(AnimatorEndListener {
                fragment.submitFeedbackRequest(issue?.id, refundOption?.id, refundOption?.amount, refundOption?.percentage)
            })
            start()
        }
    }
}

/*
 * Runs the refund loader bar as a timed countdown before the refund is submitted. Any running
 * coachAnimator on the fragment is stopped and replaced with a new one that fills the bar over 3
 * seconds. When it ends, RefundSubmitAction is triggered, and a cancel is reported through
 * AnimatorCancelListener. The fragment owns the animator, so only one countdown drives the bar at
 * a time.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.application.services.partner.data.model.order.CustomerIssue
import com.application.services.partner.data.model.order.RefundOptions
import com.google.android.material.bottomsheet.BottomSheetDialog

class ProgressAnimationStarter(
    private val fragment: CustomerIssuesFragment,
   private val customerIssue: CustomerIssue?,
    private val refundOptions: RefundOptions?,
    private val progressBottomSheet: BottomSheetDialog
) : Runnable {

    override fun run() {
        // If the loader binding is gone, the runnable returns silently and no refund is started.
        val binding = fragment.refundLoaderBinding ?: return
        val progressBar = binding.pbRefund

        // The previous animator is stopped and detached before it is replaced, so it stops
        // updating the bar.
        fragment.coachAnimator?.run {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }

        // Progress is counted in pixels. For a 600 px bar, the value runs from 0 to 600, so the
        // bar is full exactly when the animation ends.
        progressBar.max = progressBar.width
        fragment.coachAnimator = ValueAnimator.ofInt(0, progressBar.width)

        fragment.coachAnimator?.run {
            interpolator = LinearInterpolator()
            startDelay = 0
            duration = 3000L
            // That listener casts animatedValue to Int, which holds because the animator comes
            // from ofInt.
            addUpdateListener(ProgressAnimatorUpdateListener(progressBar))
            addListener(AnimatorCancelListener(fragment))

            // The submit action receives the issue, refund options and bottom sheet captured in
            // this runnable when it was built.
            addListener(
                AnimatorEndListener(
                    RefundSubmitAction(fragment, customerIssue, refundOptions, progressBottomSheet)))

            start()
        }
    }
}

/*
 * Restarts the need-help sheet's three-second progress animation and, when it ends, submits
 * feedback through the sheet's listener and then dismisses the sheet.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.application.services.partner.data.model.order.RefundOptions

class NeedHelpProgressRunnable(private val sheet: com.application.services.partner.order.ui.fragments.customerissues.NeedHelpBottomSheet,
                               private val text: String?,
                               private val option: RefundOptions?): Runnable {
    override fun run() {
        val bind = sheet.binding
        if (bind != null) {
            // If the binding or its progress bar is missing, the run does nothing.
            val pb = bind.progressBar ?: return
            // The old animator is cancelled before its listeners are cleared, so a previous run's
            // end callback cannot send a second request.
            sheet.animator?.cancel()
            sheet.animator?.removeAllUpdateListeners()
            sheet.animator?.removeAllListeners()
            pb.max = pb.width
            sheet.animator = ValueAnimator.ofInt(0, pb.width)
            sheet.animator?.interpolator = LinearInterpolator()
            sheet.animator?.startDelay = 0L
            sheet.animator?.duration = 3000L
            sheet.animator?.addUpdateListener(com.application.services.partner.order.ui.fragments.customerissues.ProgressAnimatorUpdater(pb, 0))
            sheet.animator?.addListener(com.application.services.partner.order.ui.fragments.customerissues.NeedHelpAnimatorListener(sheet))
            sheet.animator?.addListener(com.application.services.partner.order.ui.fragments.customerissues.AnimationEndInvoker {
                // A null option sends null for its id, amount and percentage; the sheet's order
                // item id fills the last argument.
                sheet.listener?.submitFeedbackRequest(text, option?.id, option?.amount, option?.percentage, null, sheet.orderItem?.id)
                sheet.dismissAllowingStateLoss()
            })
            sheet.animator?.start()
        }
    }
}

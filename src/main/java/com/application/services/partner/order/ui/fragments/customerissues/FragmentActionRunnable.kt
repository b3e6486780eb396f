/*
 * Runs one of two deferred UI actions chosen by the action code, casting arg and extra differently
 * in each branch. Code 0 restarts a three-second progress animation on a ComplaintDetailFragment
 * and submits feedback when it ends. Any other code scrolls a FeedbackFragment's pager to its
 * first page and hands the deep link to that page.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.animation.LinearInterpolator
import com.application.services.partner.data.model.order.CustomerIssue
import com.application.services.partner.data.model.order.RefundOptions
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.ui.fragments.ProgressAnimationListener
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.application.services.partner.ui.fragments.BaseFragment

class FragmentActionRunnable(private val fragment: BaseFragment, private val arg: Any?, private val extra: Any?, private val action: Int): Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val f = fragment as com.application.services.partner.order.ui.fragments.customerissues.ComplaintDetailFragment
                val issue = arg as CustomerIssue?
                val option = extra as RefundOptions?
                val bind = f.binding
                // Without a binding this branch does nothing, so neither the animation nor the
                // feedback request happens.
                if (bind != null) {
                    val pb = bind.pbRefund
                    // Cancelling first lets the previous run's cancel listener clear itself, then
                    // leftover listeners are removed so an earlier end callback cannot submit
                    // twice.
                    f.animator?.cancel()
                    f.animator?.removeAllUpdateListeners()
                    f.animator?.removeAllListeners()
                    // Max equals the bar's width in pixels and the animator counts from 0 to that
                    // width over 3000 ms, so a 600 px bar advances about 200 per second.
                    pb.max = pb.width
                    f.animator = ValueAnimator.ofInt(0, pb.width)
                    f.animator?.interpolator = LinearInterpolator()
                    f.animator?.startDelay = 0L
                    f.animator?.duration = 3000L
                    f.animator?.addUpdateListener(ProgressAnimationListener(pb, 1))
                    f.animator?.addListener(com.application.services.partner.order.ui.fragments.customerissues.ComplaintAnimatorListener(f))
                    f.animator?.addListener(com.application.services.partner.order.ui.fragments.customerissues.AnimationEndCallback {
                        f.submitFeedbackRequest(issue?.id, option?.id, option?.amount, option?.percentage, null, null)
                    })
                    f.animator?.start()
                }
            }
            else -> {
                val f = fragment as FeedbackFragment
                val uri = arg as Uri?
                val extras = extra as Bundle?
                val bind = f.binding
                if (bind != null) {
                    bind.viewPager?.setCurrentItem(0, true)
                }
                (f.pagerAdapter.items[0] as? DeepLinkHandler)?.handleDeepLink(uri, extras)
            }
        }
    }
}

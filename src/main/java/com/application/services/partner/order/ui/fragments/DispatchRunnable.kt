/*
 * Runs one of several UI actions chosen by an integer action id. The model and owner arguments are
 * cast to a different pair of types for each id. Id 0 starts a timed refund confirmation on a
 * refund bottom sheet, ids 1 to 3 scroll or hide views, and any other id posts a list scroll.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.models.BaseOptionItem
import com.application.services.partner.order.databinding.OrderListItemBinding
import com.application.services.partner.order.ui.fragments.ordersv2.alert.OrderAlertsFragment
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.order.ui.viewholders.ListScrollRunnable
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import kotlin.jvm.internal.Ref

/**
 * Both model and owner must have the types that the chosen action id expects, or the cast throws
 * ClassCastException when run is called.
 */
class DispatchRunnable(
    private val actionId: Int,
    private val model: Any?,
    private val owner: Any?
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val refundOption = model as BaseOptionItem?
                val bottomSheet = owner as OrderRefundBottomSheet

                // A basic option takes its amount from the text field, and toFloatOrNull gives
                // null for blank or non-numeric text. Any other option uses its secondaryValue,
                // which is also null when no option is given.
                val demandValue = run {
                    if (refundOption is BaseOptionItem.BasicOptionItem) {
                        bottomSheet.binding?.inputField?.editText?.text?.toString()?.toFloatOrNull()
                    } else {
                        refundOption?.secondaryValue
                    }
                }

                // Built now but only run when the animation ends, so the refund screen opens only
                // after the three-second bar has filled.
                val onPaymentSent =
                    RefundScreenLoader(bottomSheet, refundOption, demandValue)

                // If the sheet has no progress bar, no animation or refund screen is started, but
                // the analytics event below is still sent.
                bottomSheet.binding?.progressBar?.let { progressView ->
                    // Cancel any previous animation
                    bottomSheet.animator?.let {
                        // Removing the listeners as well as cancelling stops the old animator's
                        // end listener from opening the refund screen a second time.
                        it.cancel()
                        it.removeAllUpdateListeners()
                        it.removeAllListeners()
                    }

                    // Setting max to the width in pixels makes one progress unit equal one pixel.
                    // For example, a 600 px bar animates its progress from 0 to 600 over 3000 ms.
                    progressView.max = progressView.width
                    val progressAnimation = ValueAnimator.ofInt(0, progressView.width).apply {
                        interpolator = LinearInterpolator()
                        startDelay = 0
                        duration = 3000L

                        addUpdateListener { animation ->
                            progressView.progress = animation.animatedValue as Int
                        }

                    }

                    // Kept on the sheet so the next tap can cancel this run.
                    bottomSheet.animator = progressAnimation
                    progressAnimation.addListener(
                        RefundAnimatorListener(
                            bottomSheet
                        )
                    )
                    progressAnimation.addListener(AnimatorEndListener(onPaymentSent))
                    progressAnimation.start()
                }

                // demandValue.toString() sends the text "null" when no amount could be read.
                AnalyticsEvent(
                    "order_refund_confirm_tap",
                    arrayOf(
                        bottomSheet.orderId,
                        bottomSheet.viewModel.locale,
                        bottomSheet.sourceScreen,
                        demandValue.toString()
                    )
                ).send()
            }

            1 -> {
                val refundTab = model as SushiTabLayout
                val position = owner as Ref.IntRef
                // Moves only the tab indicator to the stored position with zero offset; it does
                // not select the tab.
                refundTab.setScrollPosition(position.element, 0f, false, true)
            }

            2 -> {
                val action = model as OrderAlertsFragment
                val dismissedSheet = owner as BottomSheetBehavior<*>
                // The fragment's behavior is made hideable first because a non-hideable
                // BottomSheetBehavior does not accept STATE_HIDDEN. The sheet that gets hidden is
                // the one passed as owner.
                action.bottomSheetBehavior?.isHideable = true
                dismissedSheet.state = BottomSheetBehavior.STATE_HIDDEN
            }

            3 -> {
                val reviewDetailFragment = model as ReviewDetailFragment
                val reviews = owner as List<*>
                // Scrolls to the last index of the list; an empty list gives -1.
                reviewDetailFragment.binding?.recyclerView?.smoothScrollToPosition(reviews.size.dec())
            }

            else -> {
                val binding = model as OrderListItemBinding
                val adapter = owner as ListAdapter
                // Posting puts the scroll on the root view's message queue, so it runs after the
                // work already queued there rather than right away.
                binding.root.post(
                    ListScrollRunnable(
                        adapter,
                        0
                    )
                )
            }
        }
    }
}

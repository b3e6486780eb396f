/*
 * Submits refund or review feedback from the refund sheet. The request is chosen by the sheet's
 * screenType, and its result is observed with the sheet's view lifecycle owner. A null or
 * unrecognised screenType does nothing. The complaint and order-history requests send
 * refundParams' id, primaryValue and subtitle as stage, reason and message. The review request
 * sends the typed text instead.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.order.models.BaseOptionItem

class RefundScreenLoader(
    private val refundSheet: OrderRefundBottomSheet,
    private val refundParams: BaseOptionItem?,
    private val rating:Float?
) : () -> Unit {

    override fun invoke() {
        val screenType = refundSheet.screenType ?: return
        // Read once and shared by the complaint and order-history branches, while reviews get
        // their own handler.
        val feedbackObserver = refundSheet.feedbackObserver
        when (screenType) {
            "screen_type_customer_complaints" -> {
                with(refundSheet) {
                    // When customerIssuesParent is null, nothing is submitted or observed.
                    customerIssuesParent?.submitFeedbackWithDefaults(
                        issueId = order?.serviceRecovery?.customerIssue?.id,
                        stageId = refundParams?.id,
                        rating = rating,
                        reason = refundParams?.primaryValue,
                        message = refundParams?.subtitle,
                        orderId = orderId
                    )?.observe(viewLifecycleOwner, feedbackObserver)
                }
            }

            "screen_type_order_history" -> {
                with(refundSheet) {
                    // isOrderWinBackExp is always true on this path.
                    viewModel.collectRefundOrderFeedback(
                        stageId = refundParams?.id,
                        rating = rating,
                        reason = refundParams?.primaryValue,
                        message = refundParams?.subtitle,
                        orderId = orderId,
                        isOrderWinBackExp = true,
                    ).observe(
                        viewLifecycleOwner,
                        feedbackObserver
                    )
                }
            }

            "screen_type_reviews" -> {
                with(refundSheet) {
                    // The rating is sent as text, so 4.0f becomes "4.0" and a null rating becomes
                    // "null".
                    viewModel.collectReviewFeedback(
                        reviewId = reviewId,
                        rating = rating.toString(),
                        message = binding?.searchEditText?.text.toString(),
                    ).observe(
                        viewLifecycleOwner,
                        RefundStateHandler(this)
                    )
                }
            }
        }
    }
}

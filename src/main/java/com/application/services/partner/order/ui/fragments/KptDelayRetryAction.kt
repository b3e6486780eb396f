package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentView

/**
 * The pickup delay sheet's retry (its no-content view's button): fetches the order's pickup delay
 * again and observes it with a new state observer ([KptDelayObserver]).
 */
class KptDelayRetryAction(
    private val sheet: KPTDelayBottomSheet,
    private val orderId: String
) : (Int) -> Unit {
    override fun invoke(viewType: Int) {
        KptDelayObserver(sheet, orderId)(viewType)
    }
}

/** The no-content view's update with a retry, under the argument name the pickup delay sheet passes. */
fun NoContentView.updateContent(viewType: Int?, onRetry: (Int) -> Unit) = updateContent(viewType, retryCallback = onRetry)

package com.application.services.partner.order.viewmodels

/**
 * Completion handler of a customer complaint fetch: frees the order id whatever the outcome, so a later
 * alert for the same order can fetch it again.
 */
internal class ComplaintFetchCompletionHandler(
    private val viewModel: OrdersVM,
    private val orderId: String,
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        viewModel.complaintOrderIds.remove(orderId)
    }
}

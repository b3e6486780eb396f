/*
 * Callback that removes one order id from the view model's action ids, and it does the same
 * whether or not it receives a throwable.
 */
package com.application.services.partner.order.viewmodels

internal class RemovePendingFetchHandler(
    private val viewModel: OrdersVM,
    private val orderId: String,
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        viewModel.actionOrderIds.remove(orderId)
    }
}

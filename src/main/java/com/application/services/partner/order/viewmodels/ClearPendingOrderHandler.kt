/*
 * Callback that removes one order id from the view model's complaint ids and from the shared
 * cache's retry keys, and it ignores the throwable it receives.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.network.PartnerNetworkCache

internal class ClearPendingOrderHandler(
    private val viewModel: OrdersVM,
    private val orderId: String,
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        viewModel.complaintOrderIds.remove(orderId)
        PartnerNetworkCache.retryKeys.remove(orderId)
    }
}

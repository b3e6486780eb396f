/*
 * Holds the out-of-stock sheet's state: the bound order, a RejectionReasonResolver built from it,
 * a reject-in-progress flag and a one-shot event for the customer number. bindOrderItem sets the
 * order and resolver together and always builds a new resolver, even for a null order.
 */
package com.application.services.partner.support.screens.order.itemoos

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.utils.RejectionReasonResolver
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent

class SupportItemOOSViewModel(
    val repository: SupportRepository
) : BaseViewModel() {

    // === LiveEvents ===
    val customerNumberEvent = LiveEvent<String>()

    // === State ===
    var orderItem: OrderItem? = null
    var orderItemInfo: RejectionReasonResolver? = null
    var isRejectInProgress: Boolean = false

    // === Accessors ===
    val customerNumberLiveEvent: LiveEvent<String> = customerNumberEvent

    /**
     * Returns null until bindOrderItem has run, because the resolver starts as null.
     */
    fun getItemId(): String? {
        return orderItemInfo?.reason
    }

    fun bindOrderItem(orderItem: OrderItem?) {
        this.orderItem = orderItem
        orderItemInfo = RejectionReasonResolver(orderItem)
    }
}

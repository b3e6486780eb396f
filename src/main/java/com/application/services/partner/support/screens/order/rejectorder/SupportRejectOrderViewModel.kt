/*
 * Holds the order being rejected and a RejectionReasonResolver built from it. setOrderItem
 * replaces both together, and getPenaltyText reads the resolver's reason, passing null through
 * ListUtils2.nullToEmpty when no item is set.
 */
package com.application.services.partner.support.screens.order.rejectorder

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.utils.RejectionReasonResolver
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.ListUtils2

class SupportRejectOrderViewModel : BaseViewModel() {

    var orderSummary: RejectionReasonResolver? = null
    internal var orderItem: OrderItem? = null

    fun getPenaltyText(): String {
        return ListUtils2.nullToEmpty(orderSummary?.reason)
    }

    fun setOrderItem(item: OrderItem) {
        orderItem = item
        orderSummary = RejectionReasonResolver(item)
    }
}

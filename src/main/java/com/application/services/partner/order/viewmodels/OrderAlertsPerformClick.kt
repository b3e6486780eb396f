package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.OrderItem

/**
 * The order actions the orders view model performs for the order cards and the alert sheets.
 */
interface OrderAlertsPerformClick {

    fun getRejectOrderParams(
        orderId: String,
        messageId: Int,
        rejectedItems: List<String>?,
        isRejectConfirmed: Boolean,
        isTriggerReplacementFlowNeeded: Boolean,
        autoTurnOnTime: String,
        autoTurnOnOptionId: String,
        sourceScreen: String?
    ): HashMap<String, String>

    fun performOrderAction(actionType: Int, orderItem: OrderItem, position: Int, hashMap: Map<String, String>)
}

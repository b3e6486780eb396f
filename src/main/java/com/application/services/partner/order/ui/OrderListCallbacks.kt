/*
 * Declares what an order list screen must provide: along with the order action and dialog hosting
 * contracts it inherits, it exposes the list adapter and the orders view model, and it receives
 * order selection, action, reason, cancellation, card button and auto turn-on events.
 */
package com.application.services.partner.order.ui

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.OrderActionsListener
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

interface OrderListCallbacks : OrderActionsListener, DialogHost {

    fun onOrderSelected(order: OrderItem)

    /**
     * Nullable, so callers must handle a host that has no adapter at the time of the call.
     */
    val itemAdapter: ListAdapter?

    val ordersViewModel: OrdersVM

    fun showOrderAction(orderItem: OrderItem, action: String)

    fun onOrderReasonChosen(orderItem: OrderItem, reason: String)

    fun onOrderCancelled(order: OrderItem)

    /** An action button of an order card was tapped (accept, ready, call, ...). */
    fun onOrderButtonAction(actionId: Int, position: Int, orderItem: OrderItem, source: String?)

    /** The outlet's auto turn-on was chosen while rejecting an order. */
    fun updateAutoTurnOn(
        autoTurnOnDuration: Int,
        position: Int,
        item: OrderItem,
        selectedIds: List<String>?,
        isExtend: Boolean,
        autoTurnOnTime: String,
        autoTurnOnOptionId: String
    )
}

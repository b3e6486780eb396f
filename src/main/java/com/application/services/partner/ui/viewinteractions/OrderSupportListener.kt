/*
 * Looks up an order by id (the result may be null), opens an order, and receives support issues
 * submitted for an order id.
 */
package com.application.services.partner.ui.viewinteractions

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.support.SupportOrderIssueDetail

interface OrderSupportListener {
    fun findOrderItem2(orderId: String): OrderItem?
    fun onSupportIssueSubmitted(issueDetail: SupportOrderIssueDetail, orderId: String)
    fun openOrderItem(orderId: OrderItem)
}

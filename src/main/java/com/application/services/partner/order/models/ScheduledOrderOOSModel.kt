/*
 * Holds preformatted display text for one list row, implementing ListItem and keeping the
 * underlying OrderItem beside that text.
 */
package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Only orderItem has no default, so a row can be built from the order alone and its texts supplied
 * as needed.
 */
data class ScheduledOrderOOSModel(
    val id: String = "",
    val createdAt: String? = null,
    val orderCountText: CharSequence? = null,
    val pickupTimeText: String? = null,
    val foodItemsText: CharSequence? = "",
    val bottomMsgText: String? = null,
    val totalBillText: CharSequence? = null,
    val orderItem: OrderItem
): ListItem {
    /** The order's id under the name the row's binders read. */
    val orderId: String
        get() = id

    companion object
}

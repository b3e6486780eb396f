/*
 * List item for an order's header row, holding the order, an overflow-menu flag and an optional
 * secondary tag with its color int.
 */
package com.application.services.partner.data.model.order

import androidx.annotation.ColorInt
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OrderHeader(
    val orderItem: OrderItem,
    val shouldShowOverflowMenu: Boolean,
    val secondaryTagText: CharSequence? = null,
    @ColorInt val secondaryTagColor: Int? = null,
) : ListItem {
    internal val stableKey: String
        get() = orderItem.id
}

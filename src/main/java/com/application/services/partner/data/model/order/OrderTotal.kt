/*
 * Holds one list row for an order's bill total, with its amount, paid tag, expanded state and
 * optional styling.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OrderTotal(
    val totalBill: String?,
    val totalBillAmount: String?,
    val paidTagText: String?,
    val isBillExpanded: Boolean,
    val removeBottomPadding: Boolean = false,
    val textColor: Int? = null
) : ListItem {
    // Key used to identify this item in a list
    override fun getUniqueId(): String {
        // The id is just the bill label, so two totals with the same label share an id, and a null
        // label gives "null".
        return "$totalBill"
    }
}

/*
 * Closes the popup stored on an order header holder, and does nothing when no popup is stored.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder as OrderItemViewHolder3

class DismissPopupAction(
    private val viewHolder: OrderItemViewHolder3
) : () -> Unit {
    override fun invoke() {
        viewHolder.popupWindow?.dismiss()
    }

}

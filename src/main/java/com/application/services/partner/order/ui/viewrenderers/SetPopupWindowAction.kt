/*
 * Stores a given popup on the order header holder, where the dismiss action later reads it to
 * close it.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.widget.PopupWindow
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder as OrderItemViewHolder3

class SetPopupWindowAction(
    private val viewHolder: OrderItemViewHolder3
) : (PopupWindow) -> Unit {
    override fun invoke(p1: PopupWindow) {
        viewHolder.popupWindow = p1
    }

}

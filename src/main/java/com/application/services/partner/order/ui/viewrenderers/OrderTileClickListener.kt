/*
 * Reports an order tile click to the holder's listener with the item's complaint status subtitle,
 * which is null when no item is set, and the binding adapter position.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder
import kotlin.jvm.internal.Lambda

class OrderTileClickListener(
    private val holder: OrderItemViewHolder
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        holder.listener?.onItemClicked(
            holder.item?.complaintStatusSubtitle,
            holder.bindingAdapterPosition
        )
    }
}

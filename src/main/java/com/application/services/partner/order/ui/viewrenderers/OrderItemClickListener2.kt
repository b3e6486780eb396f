/*
 * Click callback for an OrderItemViewHolder: when the holder has a listener, it reports the bound
 * data's complaintStatusTitle, which is null without data, and the holder's
 * bindingAdapterPosition.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder

class OrderItemClickListener2(
    val holder: OrderItemViewHolder
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val interactionListener = this.holder.listener
        if (interactionListener != null) {
            val data = this.holder.data
            interactionListener.onItemClicked(data?.complaintStatusTitle, this.holder.bindingAdapterPosition)
        }
    }
}

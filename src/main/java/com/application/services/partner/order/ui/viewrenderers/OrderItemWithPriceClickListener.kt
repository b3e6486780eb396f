/*
 * Click callback that passes the holder's current item and adapter position, read at click time,
 * to the listener held by the OrderActionVR renderer; when that listener is null the click is
 * ignored.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderItemWithPriceClickListener(private val renderer: OrderActionVR, private val holder: ViewBindingViewHolder<OrderItemWithInstAndPrice>) : Function2<View, View, Unit> {

    override operator fun invoke(p1: View, p2: View) {
        val interactionListener = renderer.listener
        interactionListener?.onItemClicked(this.holder.item, this.holder.adapterPosition)
    }
}

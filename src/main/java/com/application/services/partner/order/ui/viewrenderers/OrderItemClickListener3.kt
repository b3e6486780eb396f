package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderItemClickListener3(
    private val renderer: OrderTotalRenderer,
    private val holder: ViewBindingViewHolder<OrderItemWithInstAndPrice>
) : (View, View) -> Unit{

    override fun invoke(p1: View, p2: View) {
        // Reports the adapter position at click time, not the one from binding.
        renderer.universalInteractionListener.onItemClicked(holder.item, holder.adapterPosition)
    }


}

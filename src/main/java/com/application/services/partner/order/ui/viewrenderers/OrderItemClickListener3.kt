package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import android.view.View
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderItemClickListener3(
    private val renderer: OrderTotalRenderer,
    // OrderTotalRenderer's holders are typed by their binding, so the bound item is read as a ListItem.
    private val holder: ViewBindingViewHolder<*>
) : (View, View) -> Unit{

    override fun invoke(p1: View, p2: View) {
        // Reports the adapter position at click time, not the one from binding.
        renderer.universalInteractionListener.onItemClicked(holder.item as? ListItem, holder.adapterPosition)
    }


}

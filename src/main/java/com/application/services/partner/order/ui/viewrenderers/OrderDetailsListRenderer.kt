/*
 * Supplies RecyclerView rows for OrderDetailsState items. createViewHolder inflates the order
 * details layout, wraps its binding in an OrderDetailsViewHolder that holds the shared action
 * listener, and wires the complaint title and collapse icon to toggle and collapse handlers.
 * bindViewHolder then hands each state to that holder's render.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.order.databinding.OrderDetailsListBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

/**
 * Item view binder for Orders in the list
 * Binds order details for each order
 */
class OrderDetailsListRenderer(
    val interaction: ItemActionListener
) : ItemViewBinder<OrderDetailsState, RecyclerView.ViewHolder>(
    OrderDetailsState::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.item_view_order_details_list, parent, false).let {
            OrderDetailsListBinding.bind(it)
        }.run {

            val vh = OrderDetailsViewHolder(this, interaction)

            // Both handlers are built once per holder rather than per bind, so the same instances
            // serve the holder each time it is recycled.
            tvComplaintTitle.setOnDebouncedClickListener(ItemToggleClickHandler(vh, this@OrderDetailsListRenderer))
            ivCollapseIcon.setOnDebouncedClickListener(ItemCollapseClickHandler(vh, this@OrderDetailsListRenderer))

            return vh
        }
    }

    /**
     * The cast assumes every holder passed here was made by createViewHolder above.
     */
    override fun bindViewHolder(item: OrderDetailsState, holder: RecyclerView.ViewHolder) {
        (holder as OrderDetailsViewHolder).render(item)
    }
}

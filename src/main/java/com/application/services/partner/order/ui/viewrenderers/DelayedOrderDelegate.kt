/*
 * Renders delayed-order rows from DelayedOrderInfoRvData. createViewHolder inflates the layout,
 * wraps it in an OrderTimeViewHolder and wires the row click, and bind fills that holder. The
 * click handler is given this delegate, which exposes the list's listener to it.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.order.databinding.DelayedOrderViewBinding
import com.application.services.partner.order.ui.viewholders.OrderTimeViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener

class DelayedOrderDelegate(val universalInteractionListener: ItemActionListener) :
    ItemViewBinder<DelayedOrderInfoRvData, OrderTimeViewHolder>(
        DelayedOrderInfoRvData::class.java
    ) {

    /** The list's listener under the name the row's click handler reads. */
    val interactionListener: ItemActionListener
        get() = universalInteractionListener

    override fun bind(item: DelayedOrderInfoRvData, holder: OrderTimeViewHolder) {

        holder.bind(item)
        // The safe cast handles a holder carrying some other binding; then only holder.bind runs,
        // and the order text and times keep whatever they showed before.
        val binding = (holder.binding as? DelayedOrderViewBinding)
        binding?.let {
            it.tvOrderId.text = item.orderDisplayTxt
            it.tvOrderItems.text = item.orderDesc
            holder.bindTimes(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): OrderTimeViewHolder {
        val binding = DelayedOrderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderTimeViewHolder(binding).also {
            // The click handler is attached once per holder when it is created, not in bind, so
            // rebinding a recycled row adds no further handlers.
            binding.root.setOnDebouncedClickListener(ComplaintItemClickHandler(this, it))
        }

    }
}

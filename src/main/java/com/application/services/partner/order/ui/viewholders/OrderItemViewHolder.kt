package com.application.services.partner.order.ui.viewholders

import com.application.services.partner.order.databinding.OrderDetailsBinding
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.order.ui.viewrenderers.StringActionCallback
import com.application.services.uikit.customviews.ProgressButton
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class OrderItemViewHolder(
    val viewBinding: OrderDetailsBinding,
    val renderer: StringActionCallback? = null,
    val listener: ItemActionListener?
): ViewBindingViewHolder<ComplaintDetailRVData>(viewBinding), ProgressButton.ExpireHandler {

    /**
     * When the progress button expires, the current item's order id is handed to the callback;
     * nothing happens if there is no callback, and the id is null if no item is bound.
     */
    override fun onExpired(start: Int) {
        this.renderer?.invoke(item?.orderId)
    }

    companion object {
    }
}

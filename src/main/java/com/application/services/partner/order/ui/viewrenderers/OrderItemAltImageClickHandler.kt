/*
 * Reports a tap on an order item's instruction image to the renderer's listener, passing the item,
 * its binding adapter position and the code "52".
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderItemAltImageClickHandler(
    private val renderer: OrderActionVR,
    private val holder: ViewBindingViewHolder<OrderItemWithInstAndPrice>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, binding: View) {
        (holder.item?.cakeItemImageInstruction?.instructionImages?.firstOrNull())
            ?.url?.let {
                // Only the first instruction image is checked; a missing image or a null or blank
                // URL reports nothing.
                if (it.isNotBlank()) {
                    renderer.interactionListener?.onItemChanged(
                        holder.item,
                        holder.bindingAdapterPosition,
                        "52"
                    )
                }
            }
    }

}

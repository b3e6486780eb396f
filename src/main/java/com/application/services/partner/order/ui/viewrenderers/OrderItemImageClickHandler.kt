/*
 * Reports a tap on an order item's instruction image to the renderer's listener, passing the item,
 * its binding adapter position and the code "53".
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderItemImageClickHandler(
    private val renderer: OrderActionVR,
    private val holder: ViewBindingViewHolder<OrderItemWithInstAndPrice>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, binding: View) {
        (holder.item?.cakeItemImageInstruction?.instructionImages?.firstOrNull())
            ?.url?.let {
                // Only a non-blank URL on the first instruction image lets the tap through;
                // otherwise the tap is dropped without any call.
                if (it.isNotBlank()) {
                    renderer.interactionListener?.onItemChanged(
                        holder.item,
                        holder.bindingAdapterPosition,
                        "53"
                    )
                }
            }
    }

}

/*
 * Click callback for an extra-message row that reports an item change for the holder's current
 * item.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderExtraMessage
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ImageInstructionClickListener(
    private val holder: ViewBindingViewHolder<OrderExtraMessage>,
    private val renderer: OrderExtraMessageVR
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        // The change is reported with the item, its adapter position and a fixed code, and only
        // when the first instruction image has a non-blank URL.
        if(holder.item?.instructionImages?.firstOrNull()?.url.isNullOrBlank().not()){
            renderer.interactionListener?.onItemChanged(
                holder.item, holder.bindingAdapterPosition,
                "52"
            )
        }
    }
}

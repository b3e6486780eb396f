/*
 * Click callback for an instructions row that reports a change to the renderer's listener only
 * when the row has an instruction image URL. It reads the holder's current item on each click, so
 * it reflects whatever was last bound.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.OrderItemInstructionsRvData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class InstructionsImageClickHandler(
    private val renderer: OrderItemInstructionsDelegate,
    private val holder: ViewBindingViewHolder<OrderItemInstructionsRvData>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val cakeItemModifier =
            holder.item?.cakeItemImageInstruction?.instructionImages?.firstOrNull()?.url
        // Only the first image counts: if the list is empty, null, or its first URL is null, empty
        // or whitespace, the click does nothing.
        val isNotBlank =
            !cakeItemModifier.isNullOrBlank()
        if (isNotBlank) {
            renderer.interactionListener?.onItemChanged(
                holder.item,
                holder.bindingAdapterPosition,
                "53"
            )
        }
    }
}

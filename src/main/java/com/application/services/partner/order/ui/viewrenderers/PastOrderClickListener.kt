package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/** A tap on a past order card: the card's current item goes to the renderer's listener. */
class PastOrderClickListener(
    private val renderer: PastOrderItemVR,
    private val holder: ViewBindingViewHolder<PastOrderCardRvData>
) : () -> Unit {
    override fun invoke() {
        renderer.interaction.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}

/*
 * Reports a tap on a past-order card to the renderer's interaction listener, with the bound item
 * and its adapter position. Nothing happens when interaction is null.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OrderItemClickHandler(
    private val owner: PastOrderItemVR,
    private val viewHolder: ViewBindingViewHolder<PastOrderCardRvData>,
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        owner.interaction?.onItemClicked(viewHolder.item, viewHolder.bindingAdapterPosition)
    }
}
